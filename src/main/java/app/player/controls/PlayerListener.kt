/*
 * Turns an ExoPlayer's callbacks into PlayerViewModel state: each state change or error replaces
 * _state's value with a copy carrying the new playerState and message fields. loadStream attaches
 * one listener to each new player, passing that player and the URL. The error text and the
 * ended-stream restart use them.
 */
package app.player.controls

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerListener(
    private val viewModel: PlayerViewModel,
    private val player: ExoPlayer,
    private val streamUrl: String,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> viewModel._state.value = viewModel._state.value.copy(
                playerState = PlayerState.BUFFERING,
                statusMessage = "Buffering..."
            )

            // Reaching READY clears any earlier error text and empties the status line, so a
            // stream that recovers hides its error.
            Player.STATE_READY -> viewModel._state.value = viewModel._state.value.copy(
                playerState = PlayerState.READY,
                errorMessage = null,
                statusMessage = ""
            )

            Player.STATE_ENDED -> {
                // prepare() does nothing once ended: the seek starts the stream again, and the
                // buffering and ready branches update the state.
                player.seekToDefaultPosition()
            }

            // A failed player goes idle right after onPlayerError: the error stays on screen.
            Player.STATE_IDLE -> if (player.playerError == null) viewModel._state.value = viewModel._state.value.copy(
                playerState = PlayerState.IDLE,
                statusMessage = "Connecting..."
            )
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only these five codes get their own text. Any other code falls back, and a blank URL is
        // reported apart from a generic failure.
        val msg = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "No internet connection. Please check your network."
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "Connection timed out. Please retry."
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "Stream not found (404)."
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "Server error. Stream unavailable."
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> "Invalid stream format."
            else -> when {
                streamUrl.isBlank() -> "No stream URL provided."
                else -> "Stream error. Tap retry to try again."
            }
        }

        // Only playerState and errorMessage change, so the last status text and the control flags
        // stay as they were.
        viewModel._state.value = viewModel._state.value.copy(
            playerState = PlayerState.ERROR,
            errorMessage = msg,
        )
    }
}
