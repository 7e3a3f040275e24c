package app.player.controls;

import theme.Colors;

public final class LayoutContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float width;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;

    public LayoutContent(float width, androidx.compose.ui.graphics.vector.ImageVector icon, String label) {
        this.width = width;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Draws unless the low two bits equal 2 and the composer allows skipping, in which case it
        // skips.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The tint is always the shared icon tint, whatever the caller's state.
            long tint = Colors.iconTint;
            PlayerControls.showTintedIcon(this.icon, this.label, this.width, tint, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
