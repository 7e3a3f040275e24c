/*
 * Replays showVideoPlayer with the captured modifier, view model and fullscreen and zoom states on
 * the composer passed to invoke, ignoring that call's changed argument.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Holds showVideoPlayer's arguments so that it can run again with a new composer.
 */
public final class VisibilityContent implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final PlayerViewModel viewModel;
    public final boolean isFullscreen;
    /**
     * Both booleans are frozen at construction, so each replay uses the states captured then.
     */
    public final boolean isZoomed;
    /**
     * Changed bits from the first call; bit 0 is set on every replay, so flags 8 is sent in as 9.
     */
    public final int flags;

    public VisibilityContent(Modifier modifier, PlayerViewModel viewModel, boolean isFullscreen, boolean isZoomed, int flags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.isFullscreen = isFullscreen;
        this.isZoomed = isZoomed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        PlayerControls.showVideoPlayer(this.modifier, this.viewModel, this.isFullscreen, this.isZoomed, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
