package app.ui.spinner

/**
 * Mode 0 calls x1.q_2.d with 0; any other mode does nothing.
 */
class ClearSpecAction(private val mode: Int) : Function1<x1.s_2, Unit> {

    override operator fun invoke(v: x1.s_2) {
        when (mode) {
            0 -> x1.q_2.d(v, 0)
            else -> return
        }
    }

    companion object {
        val CLEAR_ACTION = ClearSpecAction(0)
        val NOOP_ACTION  = ClearSpecAction(1)
    }
}
