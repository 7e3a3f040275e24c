/*
 * Supplies one no-argument function object that closes over data and picks its action by kind. The
 * actions are refreshing the view model's streams, reading a list size, toggling a boolean state,
 * running an image decoder or styling the system bars; any other kind just returns data.
 */
package app.compose

import android.app.Activity
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import app.theme.backgroundColor
import coil.decode.BitmapFactoryDecoder
import coil.decode.GifDecoder
import kotlinx.coroutines.runBlocking

/** No-argument callbacks over one captured value, chosen by [kind]. */
internal class LambdaAction(private val kind: Int, private val data: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (data as HomeViewModel).fetchStreams()
                Unit
            }

            1 -> (data as List<*>).size
            2 -> {
                val flag = data as MutableState<Boolean>; flag.value = !flag.value
                Unit
            }

            // runBlocking holds the calling thread until decoding finishes, then returns the
            // decode result.
            3 -> runBlocking { (data as BitmapFactoryDecoder).decode() }
            4 -> runBlocking { (data as GifDecoder).decode() }
            5 -> {
                val view = data as View
                val window = (view.context as Activity).window
                val color = backgroundColor.toArgb()
                window.statusBarColor = color
                window.navigationBarColor = color
                // Both light-appearance flags are false, so the bars show light icons over the
                // background color. view.context must be an Activity, or the cast throws.
                val controller = WindowInsetsControllerCompat(window, view)
                controller.isAppearanceLightStatusBars = false
                controller.isAppearanceLightNavigationBars = false
                Unit
            }

            else -> data
        }
    }
}
