/*
 * Re-exports the home screen's colours under app.theme and defines the app theme composable.
 * AppTheme wraps content in material3's MaterialTheme. Its second overload runs AppTheme through
 * restartComposable and invokes a prebuilt ComposableLambda with the current composer.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import app.compose.LambdaAction
import app.compose.restartComposable

/** The home screen's colours, shared by every screen of the app. */
val backgroundColor: Color = app.compose.backgroundColor
val primaryTextColor: Color = app.compose.primaryTextColor

/** The play button's icon colour over the screen background. */
val buttonContentColor: Color = app.compose.primaryTextColor

/** The app theme: material3's, with the system bars in the background colour (LambdaAction kind 5). */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val view = LocalView.current
    // SideEffect runs after every successful composition of AppTheme, so LambdaAction kind 5 is
    // applied again on each recomposition, not only once.
    SideEffect { LambdaAction(5, view)() }
    // Only content is passed, so colours, typography and shapes below it, such as StreamCard's
    // titleLarge, are material3's defaults.
    MaterialTheme(content = content)
}

/** The theme's restart: runs [AppTheme] around a compiled content lambda with an explicit composer. */
fun AppTheme(content: ComposableLambda, composer: Composer, changed: Int) =
    restartComposable(composer, changed) { AppTheme { content.invoke(currentComposer, 0) } }
