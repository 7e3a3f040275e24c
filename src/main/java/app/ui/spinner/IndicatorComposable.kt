/*
 * Wraps a call to CircularIndicator as a function of a Composer and an Int. The captured modifier,
 * colours, stroke settings and change flags are replayed on every invocation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.spinner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class IndicatorComposable(
    private val modifier: Modifier,
    private val color: Long,
    private val strokeWidth: Float,
    private val trackColor: Long,
    private val strokeCap: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int parameter is ignored; only the captured changedFlags are passed on.
     */
    override operator fun invoke(composer: Composer, unused: Int) {
        // Bit 0 is always set in the flags before they go through updateChangedFlags.
        val changed = updateChangedFlags(changedFlags or 1)
        CircularIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed)
    }
}
