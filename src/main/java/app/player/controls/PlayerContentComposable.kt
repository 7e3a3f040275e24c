/*
 * Builds a PlayerContent of kind 1 and calls it at once with the current composer and a zero
 * changed mask.
 */
package app.player.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.pi.rahul.ui.player.PlayerActivity

/** The player activity's content: the player screen in the app theme (PlayerContent kind 1). */
@Composable
fun PlayerContent(title: String, subtitle: String, activity: PlayerActivity) {
    PlayerContent(title, subtitle, activity, 1).invoke(currentComposer, 0)
}
