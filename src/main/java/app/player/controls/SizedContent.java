package app.player.controls;

/**
 * Captures showIconButton's arguments, sizes included, for a later call with a composer.
 */
public final class SizedContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final float width;
    public final float height;
    public final int flags;
    public final int extraFlags;

    public SizedContent(androidx.compose.ui.graphics.vector.ImageVector icon, String label, kotlin.jvm.functions.Function0 onClick, float width, float height, int i, int extraFlags) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.flags = i;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only flags gets bit 0 set; extraFlags passes through unchanged, e.g. flags 2 becomes 3.
        PlayerControls.showIconButton(this.icon, this.label, this.onClick, this.width, this.height, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
