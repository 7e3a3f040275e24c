/*
 * Measures one child and reports a height smaller than the child's by twice a vertical padding.
 * The child is then placed through CollectionInsertAction in placeable mode, which shifts it up by
 * that padding, so the padding spills outside the reported bounds.
 */
package app.ui.spinner

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object ChunkedLayoutLambda : Function3<MeasureScope, Measurable, Constraints, Any?> {

    // Measures without the vertical padding and places the content shifted up by it
    override operator fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): Any? {
        val maxWidth = constraints.maxWidth
        val padding = with(scope) { verticalPadding.roundToPx() }

        // The minimum height is twice the padding and the maximum height is left unbounded, so the
        // subtraction below never goes negative.
        val placeable  = measurable.measure(Constraints(0, maxWidth, padding * 2))
        // For example, a child 60 px tall with an 8 px padding reports 60 - 16 = 44.
        val innerH  = placeable.height - padding * 2
        val slotW   = placeable.width

        @Suppress("UNCHECKED_CAST")
        return scope.layout(slotW, innerH, emptyMap(), CollectionInsertAction(placeable, padding) as Placeable.PlacementScope.() -> Unit)
    }
}
