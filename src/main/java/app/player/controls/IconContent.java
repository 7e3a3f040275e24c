/*
 * Replays showProgress with the captured icon and percent on the composer handed to invoke.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2<Object, Object, Object> {
    public final ImageVector icon;
    public final int percent;

    /**
     * The changed argument is not stored, and invoke ignores its own changed argument too, so each
     * replay uses the same fixed flags.
     */
    public IconContent(ImageVector icon, int percent, int changed) {
        this.icon = icon;
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A fixed 1 goes through updateChangedFlags, so no caller-supplied bits are kept.
        PlayerControls.showProgress(this.icon, this.percent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
