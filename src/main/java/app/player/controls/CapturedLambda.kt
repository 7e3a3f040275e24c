/*
 * Single-argument callback whose index selects what it does with its captured object: store a
 * size's width into an int state, render a collection element or map entry as text while marking
 * self-references, or unlock a Mutex. The secondary constructor fixes index 4, so it always takes
 * the Mutex branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.player.controls

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import coil.disk.DiskLruCache
import kotlinx.coroutines.sync.Mutex
import java.io.IOException

class CapturedLambda(
    private val index: Int,
    private val captured: Any?
) : Function1<Any?, Any?> {

    constructor(target: Mutex, @Suppress("UNUSED_PARAMETER") ignored: Any?) : this(4, target)

    override fun invoke(input: Any?): Any? = when (index) {
        0 -> {
            val state: MutableIntState = captured as MutableIntState
            // upper 32 bits of the packed value
            val upper = ((input as IntSize).packedValue shr 32).toInt()
            // IntSize keeps the width in the upper half, so a size of 1080 by 1920 stores 1080.
            state.intValue = upper
            Unit
        }
        1 -> {
            val disk: DiskLruCache = captured as DiskLruCache
            val ioe: IOException = input as IOException
            // The cache's journal-error flag is private to coil: nothing outside can set it.
            Unit
        }
        2 -> {
            val coll: AbstractCollection<*> = captured as AbstractCollection<*>
            val elem: Any? = input
            // The collection itself prints as a marker, so its toString cannot recurse into
            // itself.
            if (elem === coll) "(this Collection)" else "$elem"
        }
        3 -> {
            val map: AbstractMap<*, *> = captured as AbstractMap<*, *>
            val entry: Map.Entry<*, *> = input as Map.Entry<*, *>
            val k: Any? = entry.key
            val v: Any? = entry.value
            // Keys or values identical to the map get the same marker.
            val ks = if (k === map) "(this Map)" else "$k"
            val vs = if (v === map) "(this Map)" else "$v"
            "$ks=$vs"
        }
        else -> {
            val mutex: Mutex = captured as Mutex
            val cause: Throwable = input as Throwable
            // unlock always receives null, whatever Throwable was passed in.
            mutex.unlock(null)
            Unit
        }
    }

}
