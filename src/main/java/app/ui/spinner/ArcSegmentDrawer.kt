/*
 * Draws one frame of a circular indicator. A full 360-degree track is drawn first, then a coloured
 * arc on top of it. The arc's start turns with the animation progress and the phase angle, and its
 * sweep is the gap between the start and end fractions.
 */
package app.ui.spinner

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.abs

class ArcSegmentDrawer(
    private val trackColor: Long,
    private val strokeStyle: Stroke,
    private val animProgress: State<*>,
    private val startFraction: State<*>,
    private val endFraction: State<*>,
    private val phaseAngle: State<*>,
    private val strokeWidth: Float,
    private val arcColor: Long,
) : Function1<DrawScope, Unit> {

    override operator fun invoke(drawScope: DrawScope) {
        drawIndicatorArc(drawScope, 0f, 360f, trackColor, strokeStyle)

        // Progress is scaled by 216 degrees per unit and wrapped into 0..360. For example,
        // progress 2 gives 432 % 360 = 72.
        val globalRotation  = (animProgress.value as Number).toFloat() * 216f % 360f
        val arcLength       = abs((startFraction.value as Number).toFloat() - (endFraction.value as Number).toFloat())
        // The -90 offset moves the start back a quarter turn before the rotation and phase are
        // added.
        val arcStart        = -90f + globalRotation + (phaseAngle.value as Number).toFloat()
        val arcEnd          = arcStart + (startFraction.value as Number).toFloat()

        // Half the stroke width expressed in degrees, used when the stroke has a cap
        val roundCapOffset =
            if (strokeStyle.cap == StrokeCap.Butt) 0f
            else strokeWidth / (indicatorDiameter / 2) * 57.29578f / 2f

        // The sweep is clamped to at least 0.1 degrees, so equal fractions still draw a visible
        // arc.
        drawIndicatorArc(drawScope, arcEnd + roundCapOffset, maxOf(arcLength, 0.1f), arcColor, strokeStyle)
    }
}
