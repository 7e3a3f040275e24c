/*
 * Moves an elevation Animatable toward a target value. Nothing happens if the value is already
 * there, and it jumps straight there when not indeterminate. Otherwise an animation spec is chosen
 * from the incoming interaction. If there is none, the spec comes from which elevation level the
 * current value sits on. The value then animates with that spec, or snaps when no spec applies.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.ElevationDefaults
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

suspend fun IndicatorAnimationCoroutine(
    animatable: Animatable<Dp, AnimationVector1D>,
    targetValue: Float,
    indeterminate: Boolean,
    spec: ElevationLevels,
    interaction: Interaction?,
) {
    val current = animatable.value.value
    // This is an exact float comparison, so a value only fractionally off still proceeds.
    if (current == targetValue) return

    if (!indeterminate) {
        animatable.snapTo(Dp(targetValue))
        return
    }

    // These are exact matches checked in order: pressed, then hovered, then focused, and the first
    // match wins if levels share a value. A value between levels yields null.
    val lastInteraction: Any? = when {
        current == spec.pressedElevation.value -> PressInteraction.Press(Offset.Zero)
        current == spec.hoveredElevation.value -> HoverInteraction.Enter()
        current == spec.focusedElevation.value -> FocusInteraction.Focus()
        else -> null
    }

    // The incoming interaction decides the animation; without one, the level being left decides it.
    val animationSpec: AnimationSpec<Dp>? = when {
        // An interaction of any other type yields null here and leads to a snap, even if the
        // current value matches a level.
        interaction != null -> when (interaction) {
            is PressInteraction.Press -> ElevationDefaults.incomingAnimationSpecForInteraction(interaction)
            is DragInteraction.Start -> ElevationDefaults.incomingAnimationSpecForInteraction(interaction)
            is HoverInteraction.Enter -> ElevationDefaults.incomingAnimationSpecForInteraction(interaction)
            is FocusInteraction.Focus -> ElevationDefaults.incomingAnimationSpecForInteraction(interaction)
            else -> null
        }
        lastInteraction != null -> when (lastInteraction) {
            is PressInteraction.Press -> ElevationDefaults.outgoingAnimationSpecForInteraction(lastInteraction)
            is DragInteraction.Start -> ElevationDefaults.outgoingAnimationSpecForInteraction(lastInteraction)
            is HoverInteraction.Enter -> ElevationDefaults.outgoingAnimationSpecForInteraction(lastInteraction)
            is FocusInteraction.Focus -> ElevationDefaults.outgoingAnimationSpecForInteraction(lastInteraction)
            else -> null
        }
        else -> null
    }

    // When no spec was found the value jumps without animating.
    if (animationSpec != null) {
        animatable.animateTo(Dp(targetValue), animationSpec)
    } else {
        animatable.snapTo(Dp(targetValue))
    }
}
