package app.player.controls;

public final class ToggleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 icon;

    /**
     * The trailing int is not stored.
     */
    public ToggleContent(boolean enabled, boolean checked, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 icon, int i) {
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The constant 49 always goes through Q, whatever flags the caller had.
        PlayerControls.showPlayerControls(this.enabled, this.checked, this.onClick, this.onLongClick, this.icon, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return kotlin.Unit.INSTANCE;
    }
}
