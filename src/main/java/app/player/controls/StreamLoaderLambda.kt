/*
 * Callback that reloads the view model's current streamUrl. Both index values make the same
 * loadStream call, which rebuilds the player.
 */
package app.player.controls

import android.content.Context

class StreamLoaderLambda(
    private val viewModel: PlayerViewModel,
    private val context: Context,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> viewModel.loadStream(context, viewModel.streamUrl)
            else -> viewModel.loadStream(context, viewModel.streamUrl)
        }
    }
}
