/*
 * Fixed colour constants with alpha FF, so all three are fully opaque.
 */
package app.player.theme

import androidx.compose.ui.graphics.Color

/** The player screen's colours: the video backdrop, the LIVE and error accents, and text on the backdrop. */
val PlayerBackground = Color(0xFF000000)
val PlayerHighlight = Color(0xFFE53935)
val PlayerOnBackground = Color(0xFFFFFFFF)
