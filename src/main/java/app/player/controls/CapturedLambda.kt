package app.player.controls

import coil.disk.DiskLruCache
import java.io.IOException

/**
 * index picks the branch, and captured must have the type that branch casts to. Otherwise invoke
 * throws ClassCastException.
 */
class CapturedLambda(
    private val index: Int,
    private val captured: Any?
) : Function1<Any?, Any?> {

    /**
     * Uses index 4, which reaches the else branch. The second argument is not stored.
     */
    constructor(target: f5.d_2, ignored: f5.c_2) : this(4, target)

    override fun invoke(input: Any?): Any? = when (index) {
        0 -> {
            val state: g0.b1_2 = captured as g0.b1_2
            // upper 32 bits of the packed value
            val upper = ((input as p1.s_2).p() shr 32).toInt()
            (state as g0.h1_2).h(upper)
            Unit
        }
        1 -> {
            val disk: DiskLruCache = captured as DiskLruCache
            val ioe: IOException = input as IOException
            DiskLruCache.b(disk, ioe)
        }
        2 -> {
            val coll: f4.a_2<*> = captured as f4.a_2<*>
            val elem: Any? = input
            // A collection that contains itself prints "(this Collection)" instead of recursing.
            if (elem === coll) "(this Collection)" else "$elem"
        }
        3 -> {
            val map: f4.f_2<*, *> = captured as f4.f_2<*, *>
            val entry: Map.Entry<*, *> = input as Map.Entry<*, *>
            val k: Any? = entry.key
            val v: Any? = entry.value
            val ks = if (k === map) "(this Map)" else "$k"
            val vs = if (v === map) "(this Map)" else "$v"
            "$ks=$vs"
        }
        else -> {
            val dispatcher: f5.d_2 = captured as f5.d_2
            val cause: Throwable = input as Throwable
            // d always receives null, whatever Throwable was passed in.
            dispatcher.d(null)
            Unit
        }
    }

}
