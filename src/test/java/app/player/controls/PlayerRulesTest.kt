/*
 * Robolectric tests of how PlayerListener and PlayerViewModel turn player events and user actions
 * into uiState. Listeners get one real ExoPlayer built from the app context and all write into the
 * shared viewModel. Each assertion reads uiState.value right after the call it checks. release()
 * ends both that player and any player the view model made in loadStream.
 */
package app.player.controls

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val viewModel = PlayerViewModel()
    private val player = ExoPlayer.Builder(context).build()

    @After
    fun release() {
        player.release()
        // The ?. skips this when no step loaded a stream.
        viewModel.player?.release()
    }

    private val state get() = viewModel.uiState.value

    @Test
    fun theListenerFollowsThePlayersStates() {
        val listener = PlayerListener(viewModel, player, "http://host/live.m3u8")
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertEquals(PlayerState.BUFFERING to "Buffering...", state.playerState to state.statusMessage)
        listener.onPlayerError(PlaybackException("x", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS))
        // An error followed by READY leaves errorMessage null and the status empty, so reaching
        // READY clears the earlier error.
        listener.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(Triple(PlayerState.READY, null, ""), Triple(state.playerState, state.errorMessage, state.statusMessage))
        listener.onPlaybackStateChanged(Player.STATE_IDLE)
        assertEquals(PlayerState.IDLE to "Connecting...", state.playerState to state.statusMessage)
    }

    @Test
    fun eachPlaybackErrorCodeHasItsMessage() {
        val cases = mapOf(
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED to "No internet connection. Please check your network.",
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT to "Connection timed out. Please retry.",
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND to "Stream not found (404).",
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS to "Server error. Stream unavailable.",
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED to "Invalid stream format.",
            PlaybackException.ERROR_CODE_UNSPECIFIED to "Stream error. Tap retry to try again.",
        )
        // Every case uses a fresh listener on the same view model, so each assertion sees only the
        // latest error.
        for ((code, message) in cases) {
            PlayerListener(viewModel, player, "http://host/live.m3u8").onPlayerError(PlaybackException("x", null, code))
            assertEquals(PlayerState.ERROR to message, state.playerState to state.errorMessage)
        }
        // A URL that is only a space gets this message in place of the code's own.
        PlayerListener(viewModel, player, " ").onPlayerError(PlaybackException("x", null, PlaybackException.ERROR_CODE_UNSPECIFIED))
        assertEquals("No stream URL provided.", state.errorMessage)
    }

    @Test
    fun theLockHoldsTheControlsAndOnlyTheLockedTapMovesThem() = runTest {
        viewModel.setControlsVisible(false)
        // Locking shows the controls although they were just hidden; while locked,
        // setControlsVisible(false) leaves them shown.
        viewModel.toggleLock()
        assertTrue(state.isLocked && state.showControls)
        viewModel.setControlsVisible(false)
        assertTrue(state.showControls)
        // toggleControls is the one call here that still hides them while locked.
        viewModel.toggleControls()
        assertFalse(state.showControls)
        // Unlocking shows the controls again, and scheduleHideControls has hidden them by the time
        // it returns.
        viewModel.toggleLock()
        assertTrue(!state.isLocked && state.showControls)
        viewModel.scheduleHideControls()
        assertFalse(state.showControls)
    }

    @Test
    fun onlyHlsUrlsAreLoaded() {
        // An empty URL and a non-HLS one both end in ERROR with no controls and no valid stream,
        // yet a player is still built.
        for (url in listOf("", "http://host/live.mp4")) {
            viewModel.loadStream(context, url)
            assertEquals(PlayerState.ERROR to "Coming soon", state.playerState to state.errorMessage)
            assertFalse(state.isValidStream || state.showControls)
            assertNotNull(viewModel.player)
        }
        // Only the state the call sets by itself is checked: LOADING, "Connecting..." and a valid
        // stream.
        viewModel.loadStream(context, "http://127.0.0.1:9/live.m3u8")
        assertEquals(PlayerState.LOADING to "Connecting...", state.playerState to state.statusMessage)
        assertTrue(state.isValidStream)
    }
}
