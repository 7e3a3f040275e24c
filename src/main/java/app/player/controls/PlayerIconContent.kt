/*
 * Shows a progress indicator with an icon inside an animated-visibility slot. Kind 0 shows a sun
 * icon, and any other kind shows a speaker icon. Both show the level as a whole percent.
 */
package app.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState

class PlayerIconContent(val level: MutableFloatState,
    val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            // The level is scaled and truncated, so 0.456 shows as 45 percent.
            0 -> { PlayerScreens.showProgress(
                icon = Icons.Filled.WbSunny, percent = (level.value * 100).toInt(), composer = composer, changed = 0)}
            else -> { PlayerScreens.showProgress(
                icon = if (level.value > 0f) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff, percent = (level.value * 100).toInt(), composer = composer, changed = 0)}
        }
    }

}
