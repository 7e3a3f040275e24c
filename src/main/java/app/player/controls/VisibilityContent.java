package app.player.controls;

/**
 * Holds showVideoPlayer's arguments so that it can run again with a new composer.
 */
public final class VisibilityContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.Modifier modifier;
    public final PlayerViewModel controller;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;

    public VisibilityContent(androidx.compose.ui.Modifier modifier, PlayerViewModel playerViewModel, boolean enabled, boolean visible, int i) {
        this.modifier = modifier;
        this.controller = playerViewModel;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // flags | 1 turns bit 0 on and leaves the other bits as they are, e.g. 6 becomes 7.
        PlayerControls.showVideoPlayer(this.modifier, this.controller, this.enabled, this.visible, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
