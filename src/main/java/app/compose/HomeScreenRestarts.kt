/*
 * Exposes home-screen composables as plain functions that take a Composer and a changed mask, so
 * code holding a Composer can call them directly through restartComposable. The object also keeps
 * two gradient colours taken from the shared palette.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pi.rahul.data.model.LiveStream

/** Runs a composable body with an explicit composer, as a recomposition restart does. */
internal fun restartComposable(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    // The cast only checks that body is a two-argument function. If it is not, the call throws
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/** The home screen's parts as its restart callbacks call them. */
object HomeScreen {
    /** The "Watch Now" gradient: from the screen background to the accent. */
    val gradientStart: Color = backgroundColor
    val gradientEnd: Color = accentColor

    fun LoadingIndicator(changed: Int, composer: Composer) =
        restartComposable(composer, changed) { app.compose.LoadingIndicator() }

    fun StreamCard(stream: LiveStream, composer: Composer, changed: Int) =
        restartComposable(composer, changed) { app.compose.StreamCard(stream) }

    /** A stream's image as a small tappable tile. */
    @Composable
    fun StreamThumbnail(stream: LiveStream, onClick: () -> Unit) {
        AsyncImage(
            model = stream.image,
            contentDescription = stream.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(96.dp, 60.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick),
        )
    }
}
