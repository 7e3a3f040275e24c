/*
 * Composable body that draws the captured icon with the theme's icon tint, size and description,
 * unless Compose lets it skip.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import theme.Colors;

public final class LayoutContent implements Function2<Object, Object, Object> {
    public final float size;
    public final ImageVector icon;
    public final String description;

    public LayoutContent(float size, ImageVector icon, String description) {
        this.size = size;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits are 2 and the composer is skipping; changed 6 has low
        // bits 2, while changed 0 or 1 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            long tint = Colors.iconTint;
            PlayerControls.showTintedIcon(this.icon, this.description, this.size, tint, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
