/*
 * Mirrors the player screen's top-level composables as functions that take an explicit Composer
 * and changed mask, each routed through restartComposable. ControlsOverlayContent calls
 * showPlayerControls this way, with its remembered callbacks.
 */
package app.player.controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.restartComposable

/** The player screen's composables as its restart callbacks call them, with an explicit composer. */
object PlayerScreens {
    /**
     * Argument order differs between members: the wrapper without arguments takes changed before
     * composer, while the others take changed last.
     */
    fun showLiveBadge(changed: Int, composer: Composer) =
        restartComposable(composer, changed) { app.player.controls.showLiveBadge() }

    fun showCaption(text: String, composer: Composer, changed: Int) =
        restartComposable(composer, changed) { app.player.controls.showCaption(text) }

    fun showProgress(icon: ImageVector, percent: Int, composer: Composer, changed: Int) =
        restartComposable(composer, changed) { app.player.controls.showProgress(icon, percent) }

    /** The control bar, with the parameters of showPlayerControls. */
    fun showPlayerControls(
        isLocked: Boolean,
        isFullscreen: Boolean,
        onLockToggle: () -> Unit,
        onPip: () -> Unit,
        onFullscreen: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = restartComposable(composer, changed) {
        app.player.controls.showPlayerControls(isLocked, isFullscreen, onLockToggle, onPip, onFullscreen)
    }
}
