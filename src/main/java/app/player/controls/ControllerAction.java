package app.player.controls;

/**
 * Kinds 0 and 1 show the controls, while kind 2 and any higher kind toggle the lock.
 */
public final class ControllerAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final PlayerViewModel controller;

    public ControllerAction(PlayerViewModel playerViewModel, int i) {
        this.kind = i;
        this.controller = playerViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                // Always sets visible to true and never hides the controls.
                this.controller.setControlsVisible(true);
                return unit;
            case 1:
                this.controller.setControlsVisible(true);
                return unit;
            case 2:
                this.controller.toggleLock();
                return unit;
            default:
                this.controller.toggleLock();
                return unit;
        }
    }
}
