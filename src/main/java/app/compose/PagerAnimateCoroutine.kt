package app.compose

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.pager.PagerState

/** Animates the pager to [page] (kind 0) or scrolls a lazy layout to the item at [page] (other kinds). */
internal class PagerAnimateCoroutine(private val target: Any, private val page: Int, private val kind: Int) {
    suspend operator fun invoke() {
        // Kind 0 uses the default animation spec. Other kinds jump to the item and require target
        // to be the semantics node.
        if (kind == 0) {
            (target as PagerState).animateScrollToPage(page)
        } else {
            (target as LazyLayoutSemanticsModifierNode).state.scrollToItem(page)
        }
    }
}
