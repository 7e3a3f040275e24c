package app.player.controls;

import theme.Colors;

public final class LayoutContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float size;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String description;

    public LayoutContent(float size, androidx.compose.ui.graphics.vector.ImageVector icon, String description) {
        this.size = size;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Draws unless the low two bits equal 2 and the composer allows skipping, in which case it
        // skips.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The tint is always the shared icon tint, whatever the caller's state.
            long tint = Colors.iconTint;
            PlayerControls.showTintedIcon(this.icon, this.description, this.size, tint, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
