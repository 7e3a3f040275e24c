/*
 * Supplies content with the shape (AnimatedVisibilityScope, Composer, Int) -> Unit that draws the
 * player control bar through PlayerScreens.showPlayerControls, reading the lock flag from uiState.
 * kind selects the full-screen or the normal layout. For each layout it remembers two callbacks in
 * the composition: a ControllerAction on the view model for the lock toggle, and an
 * ActivityActions on the activity for the full-screen button. Each is rebuilt only when its view
 * model or activity changes.
 */
package app.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.pi.rahul.ui.player.PlayerActivity

/**
 * Kind 0 passes isFullscreen true and action code 2 to both callbacks (lock toggle and portrait),
 * while any other kind passes false and 3 (lock toggle and landscape).
 */
class ControlsOverlayContent(val viewModel: PlayerViewModel,
    val onPip: () -> Unit,
    val activity: PlayerActivity,
    val uiState: MutableState<PlayerUiState>,
    val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Only kind 0 is treated as full screen. Every other value, not just 1, takes the normal
        // branch.
        when (kind) {
            // Each remembered callback sits in its own replaceable group with a fixed key, so each
            // branch keeps separate slots.
            0 -> { PlayerScreens.showPlayerControls(isLocked = uiState.value.isLocked, isFullscreen = true, onLockToggle = run { composer.startReplaceableGroup(-1563900418)
        val currentViewModel = viewModel
        // composer.changed records the view model in the slot table and reports whether it differs
        // from the one stored last time, so a new view model forces a new callback.
        val isChanged = composer.changed(currentViewModel)
        val result = composer.rememberedValue()
        // A new callback is built only when the captured value changed or the slot is still empty.
        // Otherwise the stored instance is reused, so the controls receive the same callback
        // across recompositions.
        val lockToggle = if (isChanged || result == Composer.Companion.Empty) {
          val value = ControllerAction(currentViewModel, 2)
          composer.updateRememberedValue(value)
          value
        } else {result}
         as () -> Unit
        // This must close the group opened above, or the composer's slot table goes out of step.
        composer.endReplaceableGroup()
        lockToggle} , onPip = onPip, onFullscreen = run { composer.startReplaceableGroup(-1563896136)
        val currentActivity = activity
        val isChanged = composer.changed(currentActivity)
        val result = composer.rememberedValue()
        // In full screen this builds ActivityActions kind 2, so pressing the full-screen button
        // requests portrait orientation.
        val fullscreenAction = if (isChanged || result == Composer.Companion.Empty) {
          val value = ActivityActions(currentActivity, 2)
          composer.updateRememberedValue(value)
          value
        } else {result}
         as () -> Unit
        composer.endReplaceableGroup()
        fullscreenAction} , composer = composer, changed = 48)}
            else -> { PlayerScreens.showPlayerControls(isLocked = uiState.value.isLocked, isFullscreen = false, onLockToggle = run { composer.startReplaceableGroup(-609432099)
        val currentViewModel = viewModel
        val isChanged = composer.changed(currentViewModel)
        val result = composer.rememberedValue()
        val lockToggle = if (isChanged || result == Composer.Companion.Empty) {
          // Code 3 here instead of 2 is the only difference in the lock callback between the two
          // layouts.
          val value = ControllerAction(currentViewModel, 3)
          composer.updateRememberedValue(value)
          value
        } else {result}
         as () -> Unit
        composer.endReplaceableGroup()
        lockToggle} , onPip = onPip, onFullscreen = run { composer.startReplaceableGroup(-609427777)
        val currentActivity = activity
        val isChanged = composer.changed(currentActivity)
        val result = composer.rememberedValue()
        val fullscreenAction = if (isChanged || result == Composer.Companion.Empty) {
          // ActivityActions has no case 3, so kind 3 falls to its default branch: pressing the
          // button from the normal layout requests sensor landscape.
          val value = ActivityActions(currentActivity, 3)
          composer.updateRememberedValue(value)
          value
        } else {result}
         as () -> Unit
        composer.endReplaceableGroup()
        fullscreenAction} , composer = composer, changed = 48)}
        }
    }

}
