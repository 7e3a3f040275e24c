package theme

import androidx.compose.ui.graphics.Color

/** Colours read from Java as raw packed values. */
object Colors {
    /** The tint showIconButton gives its icon. */
    @JvmField
    val iconTint: Long = Color.White.value.toLong()
}
