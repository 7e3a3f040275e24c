package app.ui.spinner

import androidx.compose.ui.layout.Placeable

class CollectionInsertAction private constructor(
    private val mode: Int,
    private val index: Int,
    private val collection: Any,
) : Function1<Any?, Any?> {

    constructor(index: Int, collection: Collection<*>) : this(1, index, collection)

    constructor(placeable: Placeable, offset: Int) : this(0, offset, placeable)

    /**
     * Mode 1 inserts the collection into the list at index. Mode 0 places the placeable at the
     * negated offset and returns Unit.
     */
    override operator fun invoke(v: Any?): Any? = when (mode) {
        0 -> with(v as Placeable.PlacementScope) { (collection as Placeable).place(0, -index) }
        else -> (v as MutableList<Any?>).addAll(index, collection as Collection<Any?>)
    }
}
