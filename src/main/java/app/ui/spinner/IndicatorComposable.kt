package app.ui.spinner

class IndicatorComposable(
    private val modifier: s0.m_2,
    private val color: Long,
    private val strokeWidth: Float,
    private val trackColor: Long,
    private val size: Int,
    private val changedFlags: Int,
) : Function2<g0.m_2, Int, Unit> {
    override operator fun invoke(composer: g0.m_2, unused: Int) {
        // Bit 1 is always set in the flags before they go through g0.d_2.Q.
        val changed = g0.d_2.Q(changedFlags or 1)
        CircularIndicator(modifier, color, strokeWidth, trackColor, size, composer, changed)
    }
}
