/*
 * Supplies one two-argument function object whose behavior is fixed by kind at construction. Kinds
 * 0 and 2 re-run a composable with the Composer passed as the first argument. The other kinds act
 * as accumulators for CoroutineContext.fold, where the first argument is the running value and the
 * second is the current element. Each call is independent, and the only state is the fixed kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.player.controls.PlayerScreens
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two-argument callbacks: recomposition restarts of two screens (kinds 0 and 2) and
 * CoroutineContext.fold combiners (the other kinds).
 */
internal class ContextFolds(private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The first argument is discarded; only kind decides behavior.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int, kind: Int) : this(kind)

    override operator fun invoke(acc: Any?, element: Any?): Any? {
        when (kind) {
            0 -> {
                HomeScreen.LoadingIndicator(updateChangedFlags(1), acc as Composer)
                return Unit
            }

            1 -> return (acc as Int) + 1
            2 -> {
                PlayerScreens.showLiveBadge(updateChangedFlags(1), acc as Composer)
                return Unit
            }

            // Counts thread context elements for fold(0). The first one replaces 0 with the
            // element itself, and a later one finds that non-Int value, treats it as 1 and returns
            // 2. Example: two such elements go 0, then the element, then 2. Any other element
            // leaves acc as it is.
            3 -> {
                if (element is ThreadContextElement<*>) {
                    val count = (acc as? Int) ?: 1
                    return if (count == 0) element else count + 1
                }
                return acc
            }

            // Keeps the first ThreadContextElement seen, and stays null until one appears.
            4 -> return (acc as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>)
            5 -> return acc
            6 -> {
                val prefix = acc as String
                return if (prefix.isEmpty()) element.toString() else "$prefix, $element"
            }

            7 -> {
                // Adds the element to acc, moving the continuation interceptor to the outside
                var context: CoroutineContext = element as CoroutineContext.Element
                val folded = (acc as CoroutineContext).minusKey(element.key)
                // An empty remainder means element was the only entry, so it is returned on its
                // own.
                if (folded === EmptyCoroutineContext) return context
                val interceptor = folded[ContinuationInterceptor]
                if (interceptor == null) {
                    context = CombinedContext(folded, element)
                } else {
                    val left = folded.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        context = CombinedContext(element, interceptor)
                    } else {
                        context = CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
                return context
            }

            8 -> return acc as Boolean
            else -> return (acc as CoroutineContext).plus(element as CoroutineContext.Element)
        }
    }
}
