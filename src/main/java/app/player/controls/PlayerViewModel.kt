/*
 * Owns the ExoPlayer and the screen state. loadStream builds a new player for a URL, releasing the
 * old one, and PlayerListener writes playback changes into _state, which the UI reads through
 * uiState. The lock, visibility and hide-timer methods each change only their own PlayerUiState
 * fields through copy. onCleared releases the player when the view model is cleared.
 */
package app.player.controls

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerViewModel : ViewModel() {

    /**
     * Starts in LOADING with controls shown, the same state loadStream sets for a valid URL.
     */
    val _state = MutableStateFlow(
        PlayerUiState(
            playerState = PlayerState.LOADING,
            errorMessage = null,
            isLocked = false,
            isInPip = false,
            showControls = true,
            statusMessage = "Connecting...",
            isValidStream = true,
        )
    )
    val uiState = _state.asStateFlow()

    var player: ExoPlayer? = null
    /**
     * retry and StreamLoaderLambda reload this value. loadStream does not assign it, so callers
     * must set it.
     */
    var streamUrl = ""

    override fun onCleared() {
        player?.release()
        player = null
    }

    fun setControlsVisible(visible: Boolean) {
        // While locked this does nothing; toggleControls and scheduleHideControls still change
        // showControls.
        if (_state.value.isLocked) return
        _state.value = _state.value.copy(showControls = visible)
    }

    /** The locked screen's tap: shows or hides the controls, which setControlsVisible won't while locked. */
    fun toggleControls() {
        _state.value = _state.value.copy(showControls = !_state.value.showControls)
    }

    /** Hides the controls after a while; the caller's effect cancels the wait when visibility changes. */
    suspend fun scheduleHideControls() {
        delay(HIDE_CONTROLS_DELAY_MS)
        _state.value = _state.value.copy(showControls = false)
    }

    /** Loads the current stream again. */
    fun retry(context: Context) = loadStream(context, streamUrl)

    fun toggleLock() {
        _state.value = _state.value.copy(isLocked = !_state.value.isLocked, showControls = true)
    }

    fun loadStream(context: Context, url: String) {
        // The previous player is released first, even for an invalid URL, which still gets a fresh
        // player that is never prepared.
        player?.release()
        val trackSelector = DefaultTrackSelector(context).apply {
            setParameters(buildUponParameters().setMaxVideoSizeSd().build())
        }
        // Buffers up to 25 s, and playback starts once 0.5 s is buffered, or 1 s after a rebuffer.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            /* minBufferMs = */ 25_000,
            /* maxBufferMs = */ 25_000,
            /* bufferForPlaybackMs = */ 500,
            /* bufferForPlaybackAfterRebufferMs = */ 1000,
        ).build()
        val newPlayer = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build().apply {
                addListener(PlayerListener(this@PlayerViewModel, this, url))
            }
        when {
            url.isBlank() || !url.contains(".m3u8") -> {
                _state.value = _state.value.copy(
                    playerState = PlayerState.ERROR,
                    errorMessage = "Coming soon",
                    showControls = false,
                    isValidStream = false,
                )
                player = newPlayer
            }

            else -> {
                _state.value = _state.value.copy(isValidStream = true)
                // 5 s connect and read timeouts; redirects between http and https are followed.
                val dataSourceFactory = DefaultHttpDataSource.Factory().setConnectTimeoutMs(5000)
                    .setReadTimeoutMs(5000)
                    .setAllowCrossProtocolRedirects(true)
                val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                newPlayer.setMediaSource(mediaSource)
                newPlayer.prepare()
                newPlayer.setPlayWhenReady(true)
                player = newPlayer
                _state.value = _state.value.copy(
                    playerState = PlayerState.LOADING,
                    statusMessage = "Connecting..."
                )
            }
        }
    }

    companion object {
        const val HIDE_CONTROLS_DELAY_MS = 3000L
    }
}
