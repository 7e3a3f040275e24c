/*
 * Robolectric tests of PlayerActivity from end to end against StubBackend's HLS stream. They cover
 * connecting, playing, the error and retry path, looping at the end, tapping and locking the
 * controls, picture-in-picture, fullscreen orientation and system bars, the landscape gestures for
 * zoom, volume and brightness, and play and release driven by the lifecycle. Each test opens the
 * activity with the same three extras the home screen sends and reads PlayerViewModel's uiState
 * directly. opened keeps every controller so closePlayers can release the ExoPlayers afterwards,
 * and waitFor steps the emulated clocks until a condition holds.
 */
package com.pi.rahul

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.swipe
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.player.controls.PlayerState
import com.pi.rahul.ui.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import java.time.Duration
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every controller built by open, so closePlayers can reach each ExoPlayer after the test.
     */
    private val opened = mutableListOf<ActivityController<PlayerActivity>>()

    /** Ends each player, so that none goes on running into the next test. */
    @After
    fun closePlayers() = opened.forEach { it.get().viewModel.player?.release() }

    /** Starts the player as the home screen's play button does. */
    private fun open(url: String): ActivityController<PlayerActivity> = Robolectric.buildActivity(
        PlayerActivity::class.java,
        Intent(context, PlayerActivity::class.java)
            .putExtra("extra_title", "Blue Channel")
            .putExtra("extra_image", "blue.png")
            .putExtra("extra_m3u8", url),
    ).also { opened += it }.setup()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits while moving the Android clock (the player's thread runs by it) and the composition's clock on. */
    private fun waitFor(condition: () -> Boolean) {
        // Real time, not the emulated clocks, bounds the wait: after 15 seconds the assertion
        // fails with "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Each round moves the main looper and the compose clock by the same 50 ms, so player
            // callbacks and UI timers keep pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.mainClock.advanceTimeBy(50)
            compose.waitForIdle()
            // A short real sleep gives background loading threads time to progress between rounds.
            Thread.sleep(5)
        }
    }

    private fun ActivityController<PlayerActivity>.state() = get().viewModel.uiState.value

    /**
     * Opens the stub's HLS stream and returns only once the view model reports READY.
     */
    private fun playing(stub: StubBackend): ActivityController<PlayerActivity> =
        open(stub.url + "hls/live/index.m3u8").also { player -> waitFor { player.state().playerState == PlayerState.READY } }

    private fun rotate(player: ActivityController<PlayerActivity>, qualifier: String) {
        // A qualifier such as "+land" changes the emulated configuration, and configurationChange
        // delivers it to the activity.
        RuntimeEnvironment.setQualifiers(qualifier)
        player.configurationChange(context.resources.configuration)
        compose.waitForIdle()
    }

    /**
     * A depth-first search of the view tree for the first PlayerView; it returns null if there is
     * none.
     */
    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aUrlWithoutM3u8IsComingSoonWithNoControls() {
        open("http://127.0.0.1:9/streams/green")
        compose.waitForIdle()
        compose.onNodeWithText("Coming soon").assertExists()
        // No controls and no Try Again: a URL without m3u8 is rejected outright, with no retry
        // offered.
        assertFalse(shown("Lock"))
        assertFalse(shown("Try Again"))
    }

    @Test
    fun connectsThenPlaysTheStubStreamWithItsControls() {
        StubBackend().use { stub ->
            stub.pause()
            // The paused stub keeps the stream from answering, so "Connecting..." is still on
            // screen.
            val player = open(stub.url + "hls/live/index.m3u8")
            compose.onNodeWithText("Connecting...").assertExists()
            stub.resume()
            waitFor { player.state().playerState == PlayerState.READY }
            for (control in listOf("Lock", "Picture in Picture", "Fullscreen")) compose.onNodeWithContentDescription(control).assertExists()
            // LIVE is looked up in the unmerged tree, where a text inside a merged node keeps its
            // own node.
            compose.onNodeWithText("LIVE", useUnmergedTree = true).assertExists()
            assertFalse(shown("Connecting..."))
            assertTrue(player.get().viewModel.player!!.playWhenReady)
        }
    }

    @Test
    fun aMissingStreamShowsItsErrorAndTryAgainLoadsItAgain() {
        StubBackend().use { stub ->
            val player = open(stub.url + "hls/missing/index.m3u8")
            // The missing path fails over HTTP and shows the message that the bad-status code maps
            // to.
            waitFor { shown("Try Again") }
            compose.onNodeWithText("Server error. Stream unavailable.").assertExists()
            val failed = player.get().viewModel.player
            compose.onNodeWithText("Try Again").performClick()
            // Try Again builds a new ExoPlayer rather than reusing the failed one, and returns the
            // state to LOADING.
            assertNotSame(failed, player.get().viewModel.player)
            assertEquals(PlayerState.LOADING, player.state().playerState)
            compose.onNodeWithText("Connecting...").assertExists()
        }
    }

    @Test
    fun aStreamThatEndsPlaysAgainFromItsStart() {
        StubBackend().use { stub ->
            val player = playing(stub)
            val exo = player.get().viewModel.player!!
            // Seeks to the end of the stub's stream. Playing on means the position comes back
            // under half the duration with playWhenReady still set.
            exo.seekTo(exo.duration)
            waitFor { exo.playbackState == Player.STATE_READY && exo.currentPosition < exo.duration / 2 }
            assertTrue(exo.playWhenReady)
            assertEquals(PlayerState.READY, player.state().playerState)
        }
    }

    private fun controlShown(description: String) =
        compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()

    /** A tap on the video, in the top part of the screen where the portrait video sits. */
    private fun tapVideo() = compose.onRoot().performTouchInput { click(Offset(width / 2f, height * 0.1f)) }

    @Test
    fun aTapShowsOrHidesTheControlsAndTheyHideByThemselves() {
        StubBackend().use { stub ->
            playing(stub)
            // Waits for the controls to hide by themselves first, so that the first tap shows
            // them.
            waitFor { !controlShown("Lock") }
            // A single tap counts once the double-tap window has passed.
            tapVideo()
            compose.mainClock.advanceTimeBy(400)
            assertTrue(controlShown("Lock"))
            // A second tap after the same wait hides them again.
            tapVideo()
            compose.mainClock.advanceTimeBy(400)
            assertFalse(controlShown("Lock"))
        }
    }

    @Test
    fun lockLeavesOnlyUnlockAndStopsTheGestures() {
        StubBackend().use { stub ->
            val player = playing(stub)
            compose.onNodeWithContentDescription("Lock").performClick()
            assertTrue(player.state().isLocked)
            assertTrue(controlShown("Unlock"))
            assertFalse(controlShown("Picture in Picture"))
            assertFalse(controlShown("Fullscreen"))
            // The locked screen's tap still shows and hides the unlock button.
            tapVideo()
            compose.waitForIdle()
            // Locking showed the controls, so the first tap hides Unlock and the second brings it
            // back.
            assertFalse(controlShown("Unlock"))
            tapVideo()
            compose.waitForIdle()
            assertTrue(controlShown("Unlock"))
            // No drag reaches the volume while locked.
            rotate(player, "+land")
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            compose.onRoot().performTouchInput { swipe(Offset(width * 0.25f, height * 0.8f), Offset(width * 0.25f, height * 0.2f)) }
            compose.waitForIdle()
            assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        }
    }

    @Test
    fun pictureInPictureDropsTheControlsAndKeepsPlayingWhenPaused() {
        StubBackend().use { stub ->
            val player = playing(stub)
            compose.onNodeWithContentDescription("Picture in Picture").performClick()
            val activity = player.get()
            assertTrue(activity.isInPictureInPictureMode)
            // Delivers the mode change to the activity so that the view model's isInPip follows
            // it.
            activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
            compose.waitForIdle()
            assertTrue(player.state().isInPip)
            assertFalse(controlShown("Lock"))
            // Pausing and stopping while in picture-in-picture leaves playWhenReady set, unlike
            // the stop in the lifecycle test.
            player.pause().stop()
            assertTrue(activity.viewModel.player!!.playWhenReady)
        }
    }

    @Test
    fun fullscreenTurnsToLandscapeWithoutSystemBarsAndBack() {
        StubBackend().use { stub ->
            val player = playing(stub)
            val window = player.get().window
            // A mask of both bar types, so a single comparison checks the status and navigation
            // bars together.
            val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            // The controls are shown first, since they may have hidden on their own before the
            // tap.
            player.get().viewModel.setControlsVisible(true)
            compose.onNodeWithContentDescription("Fullscreen").performClick()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.get().requestedOrientation)
            rotate(player, "+land")
            // Zero means neither bar type is requested visible in landscape fullscreen.
            assertEquals(0, window.insetsController!!.requestedVisibleTypes and bars)
            player.get().viewModel.setControlsVisible(true)
            compose.onNodeWithContentDescription("Exit Fullscreen").performClick()
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.get().requestedOrientation)
            rotate(player, "+port")
            // Back in portrait, both bits are set again.
            assertEquals(bars, window.insetsController!!.requestedVisibleTypes and bars)
        }
    }

    @Test
    fun landscapeGesturesZoomAndSetVolumeAndBrightness() {
        StubBackend().use { stub ->
            val player = playing(stub)
            rotate(player, "+land")
            val activity = player.get()
            // A double tap at the centre switches the PlayerView to zoom.
            compose.onRoot().performTouchInput { doubleClick(center) }
            compose.waitForIdle()
            assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, playerView(activity.window.decorView)!!.resizeMode)

            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            // An upward drag on the left quarter, from 90% to 50% of the height, raises the music
            // volume and shows a percent overlay.
            compose.onRoot().performTouchInput { swipe(Offset(width * 0.25f, height * 0.9f), Offset(width * 0.25f, height * 0.5f)) }
            compose.waitForIdle()
            val raised = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            assertTrue("volume $volume -> $raised", raised > volume)
            assertTrue(compose.onAllNodesWithText("%", substring = true).fetchSemanticsNodes().isNotEmpty())

            // A downward drag on the right side lowers the window brightness to at most 0.6; a
            // value of 0.4 would show as "40%".
            compose.onRoot().performTouchInput { swipe(Offset(width * 0.75f, height * 0.5f), Offset(width * 0.75f, height * 0.9f)) }
            compose.waitForIdle()
            val brightness = activity.window.attributes.screenBrightness
            assertTrue("brightness $brightness", brightness in 0f..0.6f)
            compose.onNodeWithText("${(brightness * 100).roundToInt()}%").assertExists()
        }
    }

    @Test
    fun playbackFollowsTheActivityLifecycle() {
        StubBackend().use { stub ->
            val player = playing(stub)
            val exo = player.get().viewModel.player!!
            // Pause clears playWhenReady and resume sets it; stop clears it, and start alone sets
            // it again.
            player.pause()
            assertFalse(exo.playWhenReady)
            player.resume()
            assertTrue(exo.playWhenReady)
            player.pause().stop()
            assertFalse(exo.playWhenReady)
            player.start()
            assertTrue(exo.playWhenReady)
            // Destroying the activity releases the ExoPlayer, and the view model drops its
            // reference to it.
            player.resume().pause().stop().destroy()
            assertTrue(exo.isReleased)
            assertNull(player.get().viewModel.player)
        }
    }
}
