/*
 * Unit tests of FlowCheck and ContextFolds. Each is built from a kind number, called as a
 * function, and checked only through its results on strings, lists and coroutine contexts.
 */
package app.compose

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CallbacksTest {
    @Test
    fun flowCheckFindsTheNextDelimiter() {
        val search = FlowCheck(4, charArrayOf(',', ';'))
        // From index 0 the first delimiter is the ',' at 3, paired with 1; from 4 it is the ';' at
        // 5.
        assertEquals(3 to 1, search("abc,d;e", 0))
        assertEquals(5 to 1, search("abc,d;e", 4))
        // From 6 only "e" is left, so there is no delimiter and the result is null.
        assertNull(search("abc,d;e", 6))
    }

    /**
     * Each instance makes its own key object, so two Locals never share a key and never replace
     * each other in a context.
     */
    private class Local(val name: String) : ThreadContextElement<Unit> {
        override val key = object : CoroutineContext.Key<Local> {}
        override fun updateThreadContext(context: CoroutineContext) = Unit
        override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) = Unit
    }

    @Test
    fun contextFoldsCountJoinAndPlus() {
        val name = CoroutineName("n")
        val context = name + Dispatchers.Default
        // The context holds a name and a dispatcher, so counting from 0 gives 2.
        assertEquals(2, context.fold(0, ContextFolds(1)))
        // Joining from an empty string puts no separator before the first item.
        assertEquals("A, B, C", listOf("A", "B", "C").fold("", ContextFolds(6)::invoke))
        // Plus keeps the interceptor outermost and replaces an element of the same key.
        val plus = ContextFolds(7)(context, CoroutineName("m")) as CoroutineContext
        assertEquals("m", plus[CoroutineName]!!.name)
        assertSame(Dispatchers.Default, plus[ContinuationInterceptor])
        assertSame(Dispatchers.Default, plus.fold<Any?>(null) { _, e -> e })
        assertSame(name, ContextFolds(7)(EmptyCoroutineContext, name))
        val one = Local("one")
        val noInterceptor = ContextFolds(7)(name + one, CoroutineName("m")) as CoroutineContext
        // Without an interceptor, the old name drops out and the new one is placed after the Local
        // element.
        assertEquals(listOf(one, CoroutineName("m")), noInterceptor.fold(listOf<Any>()) { list, e -> list + e })
        // Thread-context elements: none gives 0, one gives itself, more a count; kind 4 keeps the first.
        val two = Local("two")
        assertEquals(0, context.fold(0, ContextFolds(3)))
        assertSame(one, (context + one).fold(0, ContextFolds(3)))
        assertSame(one, listOf(name, one, two).fold(null as Any?, ContextFolds(4)::invoke))
    }
}
