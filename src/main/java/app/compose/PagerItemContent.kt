package app.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import com.pi.rahul.data.model.LiveStream

/** HorizontalPager page content: the stream card for the page index. */
internal class PagerItemContent(private val streams: List<LiveStream>) : (PagerScope, Int, Composer, Int) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(scope: PagerScope, index: Int, composer: Composer, changed: Int) {
        // The pager's page count must not exceed streams.size, or this index throws. Changed flags
        // are passed as 0, not forwarded.
        HomeScreen.StreamCard(streams[index], composer, 0)
    }
}
