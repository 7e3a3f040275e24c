package app.ui.spinner

import p1.n0_2
import p1.o0_2

class CollectionInsertAction private constructor(
    private val mode: Int,
    private val index: Int,
    private val collection: Any,
) : Function1<Any?, Any?> {

    constructor(index: Int, collection: Collection<*>) : this(1, index, collection)

    constructor(placeable: o0_2, offset: Int) : this(0, offset, placeable)

    /**
     * Mode 1 inserts the collection into the list at index. Mode 0 passes the negated offset to
     * n0_2.d and returns Unit.
     */
    override operator fun invoke(v: Any?): Any? = when (mode) {
        0 -> n0_2.d(v as n0_2, collection as o0_2, 0, -index).let {}
        else -> (v as MutableList<Any?>).addAll(index, collection as Collection<Any?>)
    }
}
