/*
 * Replays showPlayerScreen with the captured title, subtitle, view model and the onEnterPip and
 * onBack callbacks on whatever composer invoke is given.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2<Object, Object, Object> {
    public final String title;
    public final String subtitle;
    public final PlayerViewModel viewModel;
    public final Function0 onEnterPip;
    public final Function0 onBack;

    /**
     * The trailing changed argument is dropped, not stored, so it cannot affect any replay.
     */
    public TitledContent(String title, String subtitle, PlayerViewModel viewModel, Function0 onEnterPip, Function0 onBack, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.viewModel = viewModel;
        this.onEnterPip = onEnterPip;
        this.onBack = onBack;
    }

    /**
     * Each call rebuilds the same screen from these values, and the changed argument it receives
     * goes unused.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // A fixed 1 goes through updateChangedFlags; no caller-supplied flags are kept.
        PlayerControls.showPlayerScreen(this.title, this.subtitle, this.viewModel, this.onEnterPip, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
