package app.ui.spinner

import k2.e_2
import n.c_2
import n.i1_2
import r.b_2
import r.d_2
import r.f_2
import r.h_2
import r.k_2

suspend fun IndicatorAnimationCoroutine(
    animatable: c_2,
    targetValue: Float,
    indeterminate: Boolean,
    spec: ElevationLevels,
    interaction: h_2?,
) {
    val current = (animatable.e.value as e_2).d
    // The value is already at the target, so nothing animates.
    if (e_2.a(current, targetValue)) return

    // Determinate changes snap straight to the target without animating.
    if (!indeterminate) {
        animatable.e(e_2(targetValue))
        return
    }

    // The level being left is found by matching the current value against the pressed, hovered and
    // focused levels.
    val animSpec: Any? = when {
        e_2.a(current, spec.pressedElevation) -> k_2(0L)
        e_2.a(current, spec.hoveredElevation) -> f_2()
        e_2.a(current, spec.focusedElevation) -> d_2()
        else -> null
    }

    // The incoming interaction decides the animation; without one, the level being left does
    val finishedInteraction: i1_2? = when {
        interaction != null -> when (interaction) {
            is k_2 -> e0.b_2.a
            is b_2 -> e0.b_2.a
            is f_2 -> e0.b_2.a
            is d_2 -> e0.b_2.a
            else -> null
        }
        animSpec != null -> when (animSpec) {
            is k_2 -> e0.b_2.b
            is b_2 -> e0.b_2.b
            is f_2 -> e0.b_2.c
            is d_2 -> e0.b_2.b
            else -> null
        }
        else -> null
    }

    if (finishedInteraction != null) {
        c_2.c(animatable, e_2(targetValue), finishedInteraction)
    } else {
        animatable.e(e_2(targetValue))
    }
}
