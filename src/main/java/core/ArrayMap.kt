/*
 * Lookup, equality, hashing and printing for a map kept in two parallel arrays ordered by key
 * hash. indexOf and indexOfNull binary-search the hashes, then walk runs of equal hashes,
 * returning a slot or the complement of an insertion point. equals uses them against another
 * ArrayMap and uses get/containsKey for any other Map. Callers must keep hashes sorted and size
 * within both arrays.
 */
package core

/**
 * Map backed by a sorted array of key hashes and an interleaved key/value array
 * (key at slot `2 * i`, value at slot `2 * i + 1`).
 */
class ArrayMap {

    lateinit var hashes: IntArray
    lateinit var keyValues: Array<Any?>
    /**
     * Count of live entries; hashes needs at least size slots and keyValues twice that.
     */
    var size = 0

    /**
     * Returns the entry index, or a negative value whose inv() is the insertion point. For
     * example, hashes [3, 7, 7] and an absent hash 5 give -2 (insert at 1). An empty map returns
     * -1 before touching the arrays.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val n = size
        if (n == 0) {
            return -1
        }
        var low = 0
        var high = n - 1
        var index = -1
        // binary search over the sorted hashes
        while (true) {
            if (low > high) {
                index = low.inv()
                break
            }
            index = (low + high) ushr 1
            val midHash = hashes[index]
            if (midHash < hash) {
                low = index + 1
                continue
            }
            if (midHash <= hash) {
                break
            }
            high = index - 1
        }
        if (index < 0 || key == keyValues[index shl 1]) {
            return index
        }
        // scan the neighbours that share the same hash
        var end = index + 1
        while (end < n && hashes[end] == hash) {
            if (key == keyValues[end shl 1]) {
                return end
            }
            end++
        }
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == keyValues[i shl 1]) {
                return i
            }
            i--
        }
        // No equal key was found in the run, so the complement of end places a new entry after the
        // last equal hash. For example, hashes [7, 7] with no matching key give end 2 and return
        // -3.
        return end.inv()
    }

    /**
     * Same search as indexOf for a null key, looking for hash 0 and a null key slot.
     */
    fun indexOfNull(): Int {
        val n = size
        if (n == 0) {
            return -1
        }
        var low = 0
        var high = n - 1
        var index = -1
        // binary search for hash 0
        while (true) {
            if (low > high) {
                index = low.inv()
                break
            }
            index = (low + high) ushr 1
            val midHash = hashes[index]
            if (midHash < 0) {
                low = index + 1
                continue
            }
            if (midHash <= 0) {
                break
            }
            high = index - 1
        }
        if (index < 0 || keyValues[index shl 1] == null) {
            return index
        }
        var end = index + 1
        while (end < n && hashes[end] == 0) {
            if (keyValues[end shl 1] == null) {
                return end
            }
            end++
        }
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (keyValues[i shl 1] == null) {
                return i
            }
            i--
        }
        return end.inv()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            if (other is ArrayMap) {
                val n = size
                if (n == other.size) {
                    for (i in 0 until n) {
                        val key = keyValues[i shl 1]
                        val value = keyValues[(i shl 1) + 1]
                        val index = if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)
                        val otherValue = if (index >= 0) other.keyValues[(index shl 1) + 1] else null
                        // A null value must match a present key holding null. An absent key also
                        // yields null, so the second lookup tells the two apart.
                        if (value == null) {
                            if (otherValue != null ||
                                (if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0
                            ) {
                                return false
                            }
                        } else if (value != otherValue) {
                            return false
                        }
                    }
                    return true
                }
            } else if (other is Map<*, *> && size == other.size) {
                @Suppress("UNCHECKED_CAST")
                val map = other as Map<Any?, Any?>
                val n = size
                for (i in 0 until n) {
                    val key = keyValues[i shl 1]
                    val value = keyValues[(i shl 1) + 1]
                    val otherValue = map[key]
                    if (value == null) {
                        if (otherValue != null || !map.containsKey(key)) {
                            return false
                        }
                    } else if (value != otherValue) {
                        return false
                    }
                }
                return true
            }
        } catch (e: NullPointerException) {
        } catch (e: ClassCastException) {
        }
        // Other types, size mismatches and lookups that throw NullPointerException or
        // ClassCastException all end as not equal.
        return false
    }

    override fun hashCode(): Int {
        val n = size
        var valueSlot = 1
        var i = 0
        var result = 0
        while (i < n) {
            val value = keyValues[valueSlot]
            // Each entry adds its value hash XOR its key hash, so the sum does not depend on entry
            // order. For example, value hash 5 and key hash 3 add 6.
            result += (value?.hashCode() ?: 0) xor hashes[i]
            i++
            valueSlot += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        val sb = StringBuilder(size * 28)
        sb.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                sb.append(", ")
            }
            val key = keyValues[i shl 1]
            // A map that contains itself prints a marker instead of recursing into its own
            // toString.
            if (key !== this) {
                sb.append(key)
            } else {
                sb.append("(this Map)")
            }
            sb.append('=')
            val value = keyValues[(i shl 1) + 1]
            if (value !== this) {
                sb.append(value)
            } else {
                sb.append("(this Map)")
            }
        }
        return sb.append('}').toString()
    }
}
