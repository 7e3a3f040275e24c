/*
 * Coroutine body that waits 1500 ms, then clears isBusy; cancelling it during the delay leaves the
 * flag set.
 */
package app.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetCoroutine(
    val isBusy: MutableState<Boolean>,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        isBusy.value = false
    }
}
