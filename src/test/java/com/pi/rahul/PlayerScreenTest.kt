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
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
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

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Starts the player as the home screen's play button does. */
    private fun open(url: String): ActivityController<PlayerActivity> = Robolectric.buildActivity(
        PlayerActivity::class.java,
        Intent(context, PlayerActivity::class.java)
            .putExtra("extra_title", "Blue Channel")
            .putExtra("extra_image", "blue.png")
            .putExtra("extra_m3u8", url),
    ).setup()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits while moving the Android clock on, which the player's own thread runs by. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.waitForIdle()
            Thread.sleep(5)
        }
    }

    private fun ActivityController<PlayerActivity>.state() = get().viewModel.uiState.value

    private fun playing(stub: StubBackend): ActivityController<PlayerActivity> =
        open(stub.url + "hls/live/index.m3u8").also { player -> waitFor { player.state().playerState == PlayerState.READY } }

    private fun rotate(player: ActivityController<PlayerActivity>, qualifier: String) {
        RuntimeEnvironment.setQualifiers(qualifier)
        player.configurationChange(context.resources.configuration)
        compose.waitForIdle()
    }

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
        assertFalse(shown("Lock"))
        assertFalse(shown("Try Again"))
    }

    @Test
    fun connectsThenPlaysTheStubStreamWithItsControls() {
        StubBackend().use { stub ->
            stub.pause()
            val player = open(stub.url + "hls/live/index.m3u8")
            compose.onNodeWithText("Connecting...").assertExists()
            stub.resume()
            waitFor { player.state().playerState == PlayerState.READY }
            for (control in listOf("Lock", "Picture in Picture", "Fullscreen")) compose.onNodeWithContentDescription(control).assertExists()
            compose.onNodeWithText("LIVE", useUnmergedTree = true).assertExists()
            assertFalse(shown("Connecting..."))
            assertTrue(player.get().viewModel.player!!.playWhenReady)
        }
    }

    @Test
    fun aMissingStreamShowsItsErrorAndTryAgainLoadsItAgain() {
        StubBackend().use { stub ->
            val player = open(stub.url + "hls/missing/index.m3u8")
            waitFor { shown("Try Again") }
            compose.onNodeWithText("Server error. Stream unavailable.").assertExists()
            val failed = player.get().viewModel.player
            compose.onNodeWithText("Try Again").performClick()
            assertNotSame(failed, player.get().viewModel.player)
            assertEquals(PlayerState.LOADING, player.state().playerState)
            compose.onNodeWithText("Connecting...").assertExists()
        }
    }
}
