/*
 * Robolectric UI tests of the home screen against a local StubBackend. They cover the loading
 * indicator, the stream pager and its title row, the play button's intent to PlayerActivity,
 * refetching on Retry and on resume, and the message and Retry button each backend failure shows.
 * Each test launches MainActivity with ActivityScenario and polls semantics nodes by text. JSON
 * data files in a TemporaryFolder let a test change the rows between fetches.
 */
package com.pi.rahul

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.StreamList
import com.pi.rahul.data.model.LiveStream
import com.pi.rahul.ui.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * An empty rule, because ActivityScenario starts the activity and the rule only finds nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Polls for up to 15 seconds and fails with a timeout if the text never shows.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Each call makes a new file, which the TemporaryFolder rule deletes after the test.
     */
    private fun dataFile(json: String): File = folder.newFile().apply { writeText(json) }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    /**
     * onNode fails unless exactly one node has the Button role, so the tests rely on the play
     * button being the only one.
     */
    private val playButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun showsTheLoadingIndicatorThenTheStreamsAndOpensThePlayer() {
        StubBackend().pointApp().use { stub ->
            stub.pause()
            // The stub is paused before launch so the first frames show the indeterminate
            // indicator; resuming it lets the fetch answer.
            launch().use {
                compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
                stub.resume()
                waitForText("Blue Channel")
                // The first page's card title and the title row both show it; the row lists every stream.
                assertEquals(2, compose.onAllNodesWithText("Blue Channel").fetchSemanticsNodes().size)
                compose.onNodeWithText("Orange Channel").assertExists()

                // Tapping a title in the row moves the pager there, and the play button opens that stream.
                compose.onNodeWithText("Green Channel").performClick()
                // Two matches mean both the page's card title and the row show Green, so the pager
                // has moved.
                compose.waitUntil(5_000) { compose.onAllNodesWithText("Green Channel").fetchSemanticsNodes().size == 2 }
                compose.onNode(playButton).performClick()
                // The Robolectric shadow of the app context records the intent the play button
                // sent.
                val started: Intent = shadowOf(ApplicationProvider.getApplicationContext<PiApplication>()).nextStartedActivity
                assertEquals(PlayerActivity::class.java.name, started.component?.className)
                assertEquals("Green Channel", started.getStringExtra("extra_title"))
                // The image and stream extras carry each row's path prefixed with the stub's URL.
                assertEquals(stub.url + "images/green.png", started.getStringExtra("extra_image"))
                assertEquals(stub.url + "streams/green", started.getStringExtra("extra_m3u8"))
            }
        }
    }

    @Test
    fun aListThatShrinksBelowTheShownPageShowsItsOneStream() {
        val streams = listOf("One", "Two", "Three", "Four").mapIndexed { id, title ->
            LiveStream(id.toLong(), title, "images/blue.png", "streams/$title")
        }
        // Held in Compose state, so assigning a new list recomposes StreamList.
        var list by mutableStateOf(streams)
        // The launcher's own fetch goes to the stub; its content is then replaced by the list under test.
        StubBackend().pointApp().use {
            launch().use { scenario ->
                scenario.onActivity { it.setContent { StreamList(list) } }
                compose.onNodeWithText("Four").performClick()
                compose.waitUntil(5_000) { compose.onAllNodesWithText("Four").fetchSemanticsNodes().size == 2 }
                // The refetch's shorter list arrives in one change, with no loading frame between.
                list = streams.take(1)
                compose.waitForIdle()
                // With the pager on Four, the fourth page, the list drops to one item; the pager
                // falls back to One, which shows twice, and the play button opens it.
                assertEquals(2, compose.onAllNodesWithText("One").fetchSemanticsNodes().size)
                compose.onNode(playButton).performClick()
                val started: Intent = shadowOf(ApplicationProvider.getApplicationContext<PiApplication>()).nextStartedActivity
                assertEquals("One", started.getStringExtra("extra_title"))
            }
        }
    }

    @Test
    fun retryAndComingBackFetchAgain() {
        // The table starts empty, so the first fetch shows the empty message.
        val data = dataFile("[]")
        StubBackend(data).pointApp().use {
            launch().use { scenario ->
                waitForText("No live streams available right now.")
                data.writeText("""[{"id": 1, "title": "Blue Channel", "image": "/images/blue.png", "m3u8": "/hls/live/index.m3u8"}]""")
                compose.onNodeWithText("Retry").performClick()
                waitForText("Blue Channel")

                data.writeText("""[{"id": 4, "title": "Night Channel", "image": "/images/blue.png", "m3u8": "/hls/live/index.m3u8"}]""")
                // Going from RESUMED to STARTED pauses the activity, and going back to RESUMED
                // resumes it; the fetch on resume brings in the new row.
                scenario.moveToState(Lifecycle.State.STARTED)
                scenario.moveToState(Lifecycle.State.RESUMED)
                waitForText("Night Channel")
            }
        }
    }

    @Test
    fun showsWhatEachBackendFailureMapsTo() {
        // Each case pairs the stub, the key the app sends and the expected text with whether Retry
        // should show.
        val cases = listOf(
            // A wrong key: 401, retryable.
            Triple(StubBackend(), "wrong-key", "Unable to connect to service. Please try again.") to true,
            // An unreadable table: 500, retryable.
            Triple(StubBackend(dataFile("{broken")), StubBackend.KEY, "Service is temporarily unavailable. Please try again.") to true,
        )
        for ((case, retry) in cases) {
            val (stub, key, message) = case
            stub.pointApp(key).use {
                launch().use {
                    waitForText(message)
                    assertEquals(retry, compose.onAllNodesWithText("Retry").fetchSemanticsNodes().isNotEmpty())
                }
            }
        }
        // Another table: 404, the one failure without Retry.
        StubBackend().pointApp().use { stub ->
            System.setProperty("supabase.url", stub.url + "missing/")
            launch().use {
                waitForText("No content available at this time.")
                compose.onNodeWithText("Retry").assertDoesNotExist()
            }
        }
        // No backend running: the connection is refused.
        val closed = StubBackend().pointApp()
        // Closed before launch, so nothing listens at the URL the app was pointed to.
        closed.close()
        launch().use {
            waitForText("Network connection issue. Please try again.")
            // onAllNodes with onFirst passes however many nodes carry Retry, where onNodeWithText
            // would fail on more than one.
            compose.onAllNodesWithText("Retry").onFirst().assertExists()
        }
    }
}
