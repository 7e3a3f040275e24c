/*
 * Replays showStatus with the captured message, retry flag and retry action on the composer that
 * invoke receives.
 */
package app.player.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures showStatus's arguments for a later call with a composer.
 */
public final class TextContent implements Function2<Object, Object, Object> {
    public final String message;
    public final boolean canRetry;
    public final Function0 onRetry;
    /**
     * Kept from the first call; invoke sets bit 0 before updateChangedFlags, so flags 0 becomes 1
     * at that point.
     */
    public final int flags;

    public TextContent(String message, boolean canRetry, Function0 onRetry, int flags) {
        this.message = message;
        this.canRetry = canRetry;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming changed argument is ignored; only the captured flags count.
        PlayerControls.showStatus(this.message, this.canRetry, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
