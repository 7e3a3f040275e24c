package com.pi.rahul

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun loadsTheStreamsFromTheBackend() {
        StubBackend().pointApp().use {
            ActivityScenario.launch(MainActivity::class.java).use {
                waitForText("Blue Channel")
                compose.onNodeWithText("Orange Channel").assertExists()
            }
        }
    }
}
