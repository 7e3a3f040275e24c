/*
 * Supplies a composable content block for a row-scoped button, selected by kind. Kind 0 draws a
 * bold "Watch Now" label centred on a horizontal gradient with 12 dp rounded corners. Kind 1 draws
 * a plain bold "Retry" label. The companion holds one shared instance of each, so callers reuse
 * them instead of building new ones.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.primaryTextColor

/** Button content: "Watch Now" on a gradient (kind 0) or "Retry" (kind 1). */
internal class WatchButton(private val kind: Int) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(listOf(HomeScreen.gradientStart, HomeScreen.gradientEnd)),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("Watch Now", color = primaryTextColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }

            else -> Text("Retry", fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
    }

    companion object {
        val watchNow = WatchButton(0)
        val retry = WatchButton(1)
    }
}
