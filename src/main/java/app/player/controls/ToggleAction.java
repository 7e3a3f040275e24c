package app.player.controls;

import g0.d1_2;

/**
 * Flips control visibility from the current state; both kinds behave the same.
 */
public final class ToggleAction implements q4.a_2 {
    public final int kind;
    public final PlayerViewModel controller;
    public final d1_2 state;

    public ToggleAction(PlayerViewModel controller, d1_2 state, int i) {
        this.kind = i;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        e4.p_2 unit = e4.p_2.a;
        switch (i) {
            case 0:
                // The state is read at click time, so each tap inverts whatever is showing now.
                boolean visible = !((PlayerUiState) this.state.getValue()).showControls;
                this.controller.setControlsVisible(visible);
                return unit;
            default:
                boolean visible2 = !((PlayerUiState) this.state.getValue()).showControls;
                this.controller.setControlsVisible(visible2);
                return unit;
        }
    }
}
