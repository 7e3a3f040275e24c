/*
 * Supplies one single-argument function object over three captured values whose roles depend on
 * kind. Kind 0 fills a lazy row with stream thumbnails wired to a pager. Kind 1 forwards an image
 * painter state to up to three optional callbacks. The other kinds map a painter state to one of
 * three optional painters.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import coil.compose.onStateOf
import coil.compose.transformOf
import com.pi.rahul.data.model.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LazyRow content listing the streams (kind 0); the image painter's state callbacks (kind 1)
 * and painter replacement (other kinds).
 */
internal class StreamRowContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val streams = first as List<LiveStream>
                val pagerState = second as PagerState
                val scope = third as CoroutineScope
                // argument must be the LazyListScope that receives the items.
                val listScope = argument as LazyListScope
                listScope.items(streams) { stream ->
                    // Tapping a thumbnail scrolls the pager to that stream.
                    HomeScreen.StreamThumbnail(stream) {
                        // indexOf finds the first equal stream, so duplicate entries all scroll to
                        // the first matching page.
                        scope.launch { pagerState.animateScrollToPage(streams.indexOf(stream)) }
                    }
                }
                return Unit
            }

            // When onStateOf yields no callback, the safe call skips the invocation and returns
            // null.
            1 -> return onStateOf(
                first as ((Any?) -> Unit)?,
                second as ((Any?) -> Unit)?,
                third as ((Any?) -> Unit)?
            )?.invoke(argument as AsyncImagePainter.State)

            else -> return transformOf(
                first as Painter?,
                second as Painter?,
                third as Painter?
            ).invoke(argument as AsyncImagePainter.State)
        }
    }
}
