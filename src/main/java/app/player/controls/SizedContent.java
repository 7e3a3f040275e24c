/*
 * Replays one icon-button call with the captured icon, description, click action and two sizes on
 * the composer invoke receives; its own changed argument is ignored.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures showIconButton's arguments, sizes included, for a later call with a composer.
 */
public final class SizedContent implements Function2<Object, Object, Object> {
    public final ImageVector icon;
    public final String description;
    public final Function0 onClick;
    public final float size;
    public final float buttonSize;
    /**
     * Changed-flag bits from the first call, rewritten with bit 0 set on each replay.
     */
    public final int flags;
    /**
     * Default-parameter mask, passed as is and not run through updateChangedFlags.
     */
    public final int defaults;

    public SizedContent(ImageVector icon, String description, Function0 onClick, float size, float buttonSize, int flags, int defaults) {
        this.icon = icon;
        this.description = description;
        this.onClick = onClick;
        this.size = size;
        this.buttonSize = buttonSize;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * Each replay passes the same captured values, so repeated runs draw the same button.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only flags gets bit 0 set; defaults passes through unchanged, e.g. flags 2 becomes 3.
        PlayerControls.showIconButton(this.icon, this.description, this.onClick, this.size, this.buttonSize, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
