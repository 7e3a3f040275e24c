package app.ui.spinner

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Mode 0 gives the node the button role (role 0); any other mode does nothing.
 */
class ClearSpecAction(private val mode: Int) : Function1<SemanticsPropertyReceiver, Unit> {

    override operator fun invoke(v: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> v.role = Role.Button
            else -> return
        }
    }

    companion object {
        val BUTTON_ROLE = ClearSpecAction(0)
        val NOOP_ACTION  = ClearSpecAction(1)
    }
}
