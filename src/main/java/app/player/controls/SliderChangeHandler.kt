/*
 * Turns a drag delta into a new player level and shows an indicator for a short time. Each call
 * updates the level state. If an activity is present, it writes the level to the music stream
 * volume (kind 0) or to the window brightness (any other kind). It then sets the visible flag and
 * clears it 1.5 s after the latest call.
 */
package app.player.controls

import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.pi.rahul.ui.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SliderChangeHandler(
    val activity: PlayerActivity?,
    val scope: CoroutineScope,
    val level: MutableFloatState,
    val visibleState: MutableState<Boolean>,
    val kind: Int,
) : (Float) -> Unit {
    private var hideJob: Job? = null

    override fun invoke(delta: Float) {
        when (kind) {
            // Media volume, scaled to the stream's maximum.
            0 -> {
                // Positive deltas lower the level. A delta of 40 moves it by 0.1, so 0.5 becomes
                // 0.4. The result is clamped to 0..1.
                val newLevel = (level.value - delta / 400f).coerceIn(0f, 1f)
                level.floatValue = newLevel
                // Without an activity, only the shared state changes.
                activity?.let { act ->
                    val audioManager = act.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // With a maximum of 15, a level of 0.5 gives index 7 after truncation. Flags 0
                    // set the volume without showing the system volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (newLevel * maxVolume).toInt().coerceIn(0, maxVolume), 0)
                }
                visibleState.value = true
                // Every call restarts the 1.5 s hide job, cancelling the earlier one.
                hideJob?.cancel()
                hideJob = scope.launch { delay(1500); visibleState.value = false }
            }
            // Window brightness, kept at 1% or more.
            else -> {
                val newLevel = (level.value - delta / 400f).coerceIn(0.01f, 1f)
                level.floatValue = newLevel
                activity?.let { act ->
                    val attrs = act.window.attributes
                    attrs.screenBrightness = newLevel.coerceIn(0.01f, 1f)
                    // Assigning the attributes back is what makes the window apply the new
                    // brightness.
                    act.window.attributes = attrs
                }
                visibleState.value = true
                hideJob?.cancel()
                hideJob = scope.launch { delay(1500); visibleState.value = false }
            }
        }
    }

}
