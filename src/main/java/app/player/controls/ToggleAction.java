package app.player.controls;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Flips control visibility from the current uiState; both kinds behave the same.
 */
public final class ToggleAction implements Function0<Object> {
    public final int kind;
    public final PlayerViewModel viewModel;
    public final MutableState uiState;

    public ToggleAction(PlayerViewModel viewModel, MutableState uiState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The uiState is read at click time, so each tap inverts whatever is showing now.
                boolean visible = !((PlayerUiState) this.uiState.getValue()).getShowControls();
                this.viewModel.setControlsVisible(visible);
                return unit;
            default:
                boolean visible2 = !((PlayerUiState) this.uiState.getValue()).getShowControls();
                this.viewModel.setControlsVisible(visible2);
                return unit;
        }
    }
}
