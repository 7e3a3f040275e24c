/*
 * Replays showPlayerControls with the captured lock and fullscreen states and their three
 * callbacks on the composer given to invoke.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<Object, Object, Object> {
    public final boolean isLocked;
    /**
     * Both booleans are fixed at construction, so a replay shows the states from when this object
     * was made, not current ones.
     */
    public final boolean isFullscreen;
    public final Function0 onLockToggle;
    public final Function0 onPip;
    public final Function0 onFullscreen;

    /**
     * The changed argument is accepted but not kept.
     */
    public ToggleContent(boolean isLocked, boolean isFullscreen, Function0 onLockToggle, Function0 onPip, Function0 onFullscreen, int changed) {
        this.isLocked = isLocked;
        this.isFullscreen = isFullscreen;
        this.onLockToggle = onLockToggle;
        this.onPip = onPip;
        this.onFullscreen = onFullscreen;
    }

    /**
     * The incoming changed argument is unused.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The constant 49 always goes through updateChangedFlags, whatever flags the caller had.
        PlayerControls.showPlayerControls(this.isLocked, this.isFullscreen, this.onLockToggle, this.onPip, this.onFullscreen, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
