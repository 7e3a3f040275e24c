package app.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/** Moves the pager to [page]: animated over 700 ms (kind 0) or at once (other kinds). */
internal class PagerSnapCoroutine(private val pagerState: PagerState, private val page: Int, private val kind: Int) {
    suspend operator fun invoke() {
        if (kind == 0) {
            // Animation takes 700 ms with FastOutSlowInEasing; any nonzero kind jumps without
            // animation.
            pagerState.animateScrollToPage(page, animationSpec = tween(700, easing = FastOutSlowInEasing))
        } else {
            pagerState.scrollToPage(page)
        }
    }
}
