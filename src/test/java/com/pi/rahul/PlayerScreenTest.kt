package com.pi.rahul

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pi.rahul.ui.player.PlayerActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launch(url: String) = ActivityScenario.launch<PlayerActivity>(
        Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
            .putExtra("extra_title", "Blue Channel")
            .putExtra("extra_image", "img")
            .putExtra("extra_m3u8", url),
    )

    @Test
    fun explore() {
        StubBackend().use { stub ->
            val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).putExtra("extra_m3u8", stub.url + "hls/live/index.m3u8")
            val c = org.robolectric.Robolectric.buildActivity(PlayerActivity::class.java, intent).create()
            println("AFTER CREATE: " + c.get().viewModel.uiState.value)
            c.start().resume().visible()
            println("AFTER RESUME: " + c.get().viewModel.uiState.value)
            Thread.sleep(500)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            println("AFTER IDLE: " + c.get().viewModel.uiState.value)
            c.pause().stop().destroy()
        }
        StubBackend().use { stub ->
            launch(stub.url + "hls/missing/index.m3u8").use { scenario ->
                Thread.sleep(1000); compose.waitForIdle()
                scenario.onActivity { a -> println("MISSING: " + a.viewModel.uiState.value) }
            }
        }
    }

    @Test
    fun playsTheStubStream() {
        StubBackend().use { stub ->
            launch(stub.url + "hls/live/index.m3u8").use { scenario ->
                val seen = mutableListOf<String>()
                repeat(100) {
                    compose.waitForIdle()
                    scenario.onActivity { a -> val s = a.viewModel.uiState.value; val t = "${s.playerState} ${s.statusMessage} ${s.errorMessage}"; if (seen.lastOrNull() != t) seen += t }
                    Thread.sleep(50)
                }
                println("STATES: $seen")
            }
        }
    }
}
