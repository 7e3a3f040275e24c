package app.player.controls;

public final class ToggleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean isLocked;
    public final boolean isFullscreen;
    public final kotlin.jvm.functions.Function0 onLockToggle;
    public final kotlin.jvm.functions.Function0 onPip;
    public final kotlin.jvm.functions.Function0 onFullscreen;

    /**
     * The trailing int is not stored.
     */
    public ToggleContent(boolean isLocked, boolean isFullscreen, kotlin.jvm.functions.Function0 onLockToggle, kotlin.jvm.functions.Function0 onPip, kotlin.jvm.functions.Function0 onFullscreen, int changed) {
        this.isLocked = isLocked;
        this.isFullscreen = isFullscreen;
        this.onLockToggle = onLockToggle;
        this.onPip = onPip;
        this.onFullscreen = onFullscreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The constant 49 always goes through updateChangedFlags, whatever flags the caller had.
        PlayerControls.showPlayerControls(this.isLocked, this.isFullscreen, this.onLockToggle, this.onPip, this.onFullscreen, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
