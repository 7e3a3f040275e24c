/*
 * Stateless composable lambda that either skips its group or redraws WatchButton's retry content
 * in the given row.
 */
package app.player.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.restartComposable
import app.compose.WatchButton

/**
 * Composable body that draws the "Retry" label: WatchButton's retry content.
 */
object RetryButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the changed flags mark the input as unchanged and the composer is skipping, nothing
        // is redrawn.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        restartComposable(composer, 0) { WatchButton.retry(rowScope) }
    }
}
