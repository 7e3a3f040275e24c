package app.compose

/**
 * Single-argument callbacks over a list:
 *  - kind 0: reads the element at the given index and yields a null content type.
 *  - other kinds: passes the argument to every function in the list.
 */
internal class ItemsInvoker(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(argument: Any?): Any? {
        when (kind) {
            // An out-of-range index throws here. The element itself is discarded, and the content
            // type is always null.
            0 -> { items[(argument as Number).toInt()]; return null }
            else -> {
                // Functions run in list order with the same argument; an exception stops the
                // remaining calls.
                for (element in items) {
                    (element as (Any?) -> Any?).invoke(argument)
                }
            }
        }

        return Unit
    }
}
