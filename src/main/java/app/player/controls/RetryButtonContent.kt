package app.player.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.spinner.p0_2

/**
 * Composable body that draws the "Retry" label.
 */
object RetryButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the 0x11 bits of changed are exactly 16 and the composer is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        p0_2.b(
            "Retry",
            null,
            0L,
            o5.l_2.s(14),
            d2.l_2.h,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            199686,
            0,
            131030
        )
    }
}
