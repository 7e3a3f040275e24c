package app.player.controls;

public final class IconContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int percent;

    /**
     * The trailing int is not stored.
     */
    public IconContent(androidx.compose.ui.graphics.vector.ImageVector icon, int percent, int changed) {
        this.icon = icon;
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A fixed 1 goes through updateChangedFlags, so no caller-supplied bits are kept.
        PlayerControls.showProgress(this.icon, this.percent, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
