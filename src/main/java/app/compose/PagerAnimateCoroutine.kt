@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.pager.PagerState

/** Animates the pager to [page] (kind 0) or scrolls a lazy layout to the item at [page] (other kinds). */
internal class PagerAnimateCoroutine(private val target: Any, private val page: Int, private val kind: Int) {
    suspend operator fun invoke() {
        // Kind 0 uses the default animation spec. Other kinds jump to the item and require target
        // to be the lazy layout's semantic state.
        if (kind == 0) {
            (target as PagerState).animateScrollToPage(page)
        } else {
            (target as LazyLayoutSemanticState).scrollToItem(page)
        }
    }
}
