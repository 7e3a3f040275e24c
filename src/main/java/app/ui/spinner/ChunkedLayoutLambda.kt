package app.ui.spinner

import k2.a_2
import p1.g0_2
import p1.j0_2

object ChunkedLayoutLambda : Function3<j0_2, g0_2, a_2, Any?> {

    // Measures without the vertical padding and places the content shifted up by it
    override operator fun invoke(
        scope: j0_2,
        dims: g0_2,
        constraints: a_2,
    ): Any? {
        val maxWidth = constraints.a_3
        val padding = scope.Q(verticalPadding)

        val padded  = dims.u(p3.a_2.S(0, maxWidth, padding * 2))
        // The reported height drops both paddings. For example, a measured height of 100 with
        // padding 8 gives 84.
        val innerH  = padded.e - padding * 2
        val slotW   = padded.d

        return scope.W(slotW, innerH, emptyMap(), CollectionInsertAction(padded, padding))
    }
}
