/*
 * Drives MainActivity through ActivityScenario and reads its semantics through an empty compose
 * rule. It writes the texts to standard output instead of asserting them.
 */
package com.pi.rahul

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start on its Android host here, Robolectric (./start runs it, pointed at the stub backend
 * through the settings supabase.url and supabase.apiKey): launches the launcher activity, lets the
 * home screen load and prints the texts it shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits up to 20 seconds for every indeterminate progress indicator to go; if one
            // stays, waitUntil throws and nothing is printed.
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
            }
            println("Home screen:")
            // A matcher that accepts every node, read from the unmerged tree so that texts inside
            // merged nodes print on their own lines. Nodes without text are dropped, and a node's
            // several texts are joined with spaces.
            compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true).fetchSemanticsNodes()
                .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
                .forEach { println("  $it") }
        }
    }
}
