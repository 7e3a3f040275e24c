/*
 * Supplies one two-argument function object that closes over a single value, data, with behavior
 * picked by kind. Kinds 0, 2 and 3 re-run a composable with data and the Composer passed first.
 * Kind 1 is a fold step that checks an emission context against a collector's context. The other
 * kinds search a character sequence for any delimiter character held in data.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import app.player.controls.PlayerScreens
import app.theme.AppTheme
import com.pi.rahul.data.model.LiveStream
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Two-argument callbacks over one captured value: recomposition restarts (kinds 0, 2 and 3),
 * the flow emission context check (kind 1) and the delimiter search of a delimited sequence (other kinds).
 */
internal class FlowCheck private constructor(private val data: Any, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Takes kind first and accepts only Serializable data.
     */
    constructor(kind: Int, data: Serializable) : this(data, kind)

    /**
     * The middle argument is discarded.
     */
    constructor(data: Any, @Suppress("UNUSED_PARAMETER") ignored: Int, kind: Int) : this(data, kind)

    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                HomeScreen.StreamCard(data as LiveStream, first as Composer, updateChangedFlags(1))
                return Unit
            }

            1 -> {
                val collector = data as SafeCollector<*>
                // first is the running count, and second is the context element being folded.
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = element as Job?
                    // Walk up through scope coroutines until the collecting job or a foreign job is reached
                    while (emissionParent != null && emissionParent !== collectJob && emissionParent is ScopeCoroutine<*>) {
                        emissionParent = emissionParent.parentHandle?.parent
                    }
                    // After the walk, emissionParent is the collecting job only when every job in
                    // between is a scope coroutine. Otherwise the emission came from another
                    // coroutine and the check throws.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // Counts the Job only when the collect context has one, so the count tracks
                    // elements that both contexts share.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatched element pins the count near Int.MIN_VALUE. Later increments
                    // keep it negative, so it can never equal an element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }

            2 -> {
                PlayerScreens.showCaption(data as String, first as Composer, updateChangedFlags(1))
                return Unit
            }

            3 -> {
                AppTheme(data as ComposableLambda, first as Composer, updateChangedFlags(7))
                return Unit
            }

            else -> {
                val delimiters = data as CharArray
                val sequence = first as CharSequence
                // Searches case-sensitively from the start index given in second. Example:
                // delimiters [','], "a,b" and start 0 give Pair(1, 1), which is the match index
                // and a length of 1; no match gives null.
                val index = sequence.indexOfAny(delimiters, second as Int, false)
                return if (index < 0) null else Pair(index, 1)
            }
        }
    }
}
