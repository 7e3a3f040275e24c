package app.player.controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.restartComposable

/** The player screen's composables as its restart callbacks call them, with an explicit composer. */
object PlayerScreens {
    fun Content(changed: Int, composer: Composer) = restartComposable(composer, changed) { showLiveBadge() }

    fun showCaption(text: String, composer: Composer, changed: Int) =
        restartComposable(composer, changed) { app.player.controls.showCaption(text) }

    fun showProgress(icon: ImageVector, percent: Int, composer: Composer, changed: Int) =
        restartComposable(composer, changed) { app.player.controls.showProgress(icon, percent) }

    /** The control bar: isPlaying, onDismiss and onEnterPip are its isFullscreen, onPip and onFullscreen. */
    fun showPlayerControls(
        isLocked: Boolean,
        isPlaying: Boolean,
        onLockToggle: () -> Unit,
        onDismiss: () -> Unit,
        onEnterPip: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = restartComposable(composer, changed) {
        app.player.controls.showPlayerControls(isLocked, isPlaying, onLockToggle, onDismiss, onEnterPip)
    }
}
