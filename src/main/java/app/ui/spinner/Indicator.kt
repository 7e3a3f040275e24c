/*
 * Turns raw values into drawing for a circular progress ring. drawIndicatorArc paints one arc into
 * a given DrawScope, and CircularIndicator passes its arguments to material3's
 * CircularProgressIndicator inside restartComposable, along with the caller's composer and changed
 * flags. Both take colours as packed Long values and rebuild them with Color(color.toULong()).
 */
package app.ui.spinner

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.restartComposable

/** The indicator's diameter in dp, as the arc's cap offset reads it. */
const val indicatorDiameter = 40f

/** The padding the indicator's layout drops above and below its content. */
val verticalPadding = 4.dp

/** The elevation of each interaction level. */
class ElevationLevels(val pressedElevation: Dp, val hoveredElevation: Dp, val focusedElevation: Dp)

/** Draws one arc of the indicator ring, inset by half the stroke so it stays inside the bounds. */
fun drawIndicatorArc(drawScope: DrawScope, startAngle: Float, sweep: Float, color: Long, stroke: Stroke) =
    with(drawScope) {
        /**
         * A stroke is drawn centred on its path, so half its width would fall outside the bounds;
         * with width 8 the arc starts at (4, 4).
         */
        val inset = stroke.width / 2
        /**
         * Both sides use minDimension, so in 100 by 60 bounds with width 8 the arc fills a 52 by
         * 52 square from the top-left.
         */
        drawArc(
            color = Color(color.toULong()),
            startAngle = startAngle,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(size.minDimension - 2 * inset, size.minDimension - 2 * inset),
            style = stroke,
        )
    }

/** material3's CircularProgressIndicator, run with an explicit composer. */
fun CircularIndicator(
    modifier: Modifier,
    color: Long,
    strokeWidth: Float,
    trackColor: Long,
    strokeCap: Int,
    composer: Composer,
    changed: Int,
) = restartComposable(composer, changed) {
    // strokeCap is an index where 0 is Butt, 1 is Round and 2 is Square, and any other value
    // throws IndexOutOfBoundsException; strokeWidth is read as dp.
    CircularProgressIndicator(
        modifier = modifier,
        color = Color(color.toULong()),
        strokeWidth = strokeWidth.dp,
        trackColor = Color(trackColor.toULong()),
        strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
    )
}
