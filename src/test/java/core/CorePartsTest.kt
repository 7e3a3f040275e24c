/*
 * Unit tests for ArrayMap lookup, equality, hashing and text, and for ByteReader's short reads. A
 * helper fills an ArrayMap's hashes, interleaved keys and values, and size directly, sorted by
 * hash. A Key class forces hash collisions.
 */
package core

import buffer.ByteReader
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CorePartsTest {
    /** A map as its owner fills it: hashes sorted, keys and values interleaved. */
    private fun map(vararg entries: Pair<Any?, Any?>) = ArrayMap().apply {
        // sortedBy is stable, so keys that share a hash keep their argument order, and a null key
        // sorts as hash 0.
        val sorted = entries.sortedBy { it.first?.hashCode() ?: 0 }
        hashes = sorted.map { it.first?.hashCode() ?: 0 }.toIntArray()
        keyValues = sorted.flatMap { listOf(it.first, it.second) }.toTypedArray()
        size = sorted.size
    }

    /** Keys that share one hash, like "Aa" and "BB". */
    private class Key(val name: String) {
        override fun hashCode() = 7
        override fun equals(other: Any?) = other is Key && other.name == name
    }

    @Test
    fun arrayMapLookup() {
        // Sorted by hash this is null(0), a, b, c (all 7), then 20, so the Key run fills indexes 1
        // to 3.
        val m = map(Key("a") to 1, Key("b") to 2, Key("c") to 3, 20 to "x", null to "n")
        // Every key of a shared hash is found, whichever the binary search lands on.
        for (name in listOf("a", "b", "c")) {
            // The result indexes pairs, so the key sits at keyValues[2*i].
            val i = m.indexOf(7, Key(name))
            assertEquals(Key(name), m.keyValues[i shl 1])
        }
        // A missing key in a shared-hash run: the insertion point is just past the run.
        assertEquals((1 + 3).inv(), m.indexOf(7, Key("d")))
        // A missing hash: the complement of where it would go.
        assertEquals(4.inv(), m.indexOf(10, 10))
        assertEquals(0, m.indexOfNull())
        // Hash -5 sorts before null's 0, so null would be inserted at index 1.
        assertEquals(1.inv(), map(-5 to 1).indexOfNull())
        // An empty map reports -1, the complement of insertion point 0.
        assertEquals(-1, ArrayMap().apply { size = 0 }.indexOf(1, 1))
    }

    @Test
    fun arrayMapEqualityHashAndText() {
        val m = map("a" to 1, "b" to null)
        assertEquals(m, map("b" to null, "a" to 1))
        assertEquals(m, mapOf("a" to 1, "b" to null))
        // A null value needs its key present on the other side.
        assertNotEquals(m, map("a" to 1, "c" to null))
        assertNotEquals(m, mapOf("a" to 1, "c" to null))
        assertNotEquals(m, map("a" to 2, "b" to null))
        assertFalse(m.equals("text"))
        // A null value counts as 0 when each value's hash is xored with its key's hash and summed.
        assertEquals((1 xor "a".hashCode()) + (0 xor "b".hashCode()), m.hashCode())
        assertEquals("{a=1, b=null}", m.toString())
        assertEquals("{}", ArrayMap().apply { size = 0 }.toString())
        val self = map("me" to 0)
        // A value that is the map itself prints as "(this Map)" rather than recursing.
        self.keyValues[1] = self
        assertEquals("{me=(this Map)}", self.toString())
    }

    @Test
    fun byteReaderReadsShortsBelowItsLimitOnly() {
        val reader = object : ByteReader() {}.apply {
            buffer = ByteBuffer.wrap(byteArrayOf(0, 0, 1, 2, 3, 4))
            offset = 2
            limit = 2
        }
        // Reads bytes offset+i and offset+i+1, high byte first: index 0 gives 1 and 2, index 1
        // gives 2 and 3.
        assertEquals(0x0102, reader.readShort(0))
        assertEquals(0x0203, reader.readShort(1))
        // Indexes at or past the limit of 2 read as 0.
        assertEquals(0, reader.readShort(2))
        assertTrue(reader.readShort(3) == 0)
    }
}
