/*
 * No-argument callback whose kind picks one of two view-model actions and returns Unit.
 */
package app.player.controls;

import kotlin.jvm.functions.Function0;

public final class ControllerAction implements Function0<Object> {
    public final int kind;
    public final PlayerViewModel viewModel;

    public ControllerAction(PlayerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kinds 0 and 1 both show the controls; kind 2 and every other value, negative ones
        // included, toggle the lock, so kind 7 toggles it too.
        switch (this.kind) {
            case 0:
                this.viewModel.setControlsVisible(true);
                return unit;
            case 1:
                this.viewModel.setControlsVisible(true);
                return unit;
            case 2:
                this.viewModel.toggleLock();
                return unit;
            default:
                this.viewModel.toggleLock();
                return unit;
        }
    }
}
