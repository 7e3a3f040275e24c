package app.player.controls;

import androidx.compose.runtime.MutableState;

/**
 * Flips control visibility from the current state; both kinds behave the same.
 */
public final class ToggleAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final PlayerViewModel controller;
    public final MutableState state;

    public ToggleAction(PlayerViewModel controller, MutableState state, int i) {
        this.kind = i;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                // The state is read at click time, so each tap inverts whatever is showing now.
                boolean visible = !((PlayerUiState) this.state.getValue()).getShowControls();
                this.controller.setControlsVisible(visible);
                return unit;
            default:
                boolean visible2 = !((PlayerUiState) this.state.getValue()).getShowControls();
                this.controller.setControlsVisible(visible2);
                return unit;
        }
    }
}
