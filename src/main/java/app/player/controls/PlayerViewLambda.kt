/*
 * Factory and update callbacks for hosting a PlayerView. The constructor's argument order picks
 * the role: viewModel first gives index 1 (update), isLocked first gives index 0 (create). Both
 * set the view model's current player and the same resize mode, so a replaced player or a new
 * lock/PiP combination reaches an existing view on update.
 */
package app.player.controls

import android.content.Context
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewLambda private constructor(
    private val index: Int,
    private val viewModel: PlayerViewModel,
    private val isLocked: Boolean,
    private val isInPip: Boolean
) : Function1<Any?, Any?> {

    constructor(viewModel: PlayerViewModel, isLocked: Boolean, isInPip: Boolean) :
            this(1, viewModel, isLocked, isInPip)

    constructor(isLocked: Boolean, isInPip: Boolean, viewModel: PlayerViewModel) :
            this(0, viewModel, isLocked, isInPip)

    override fun invoke(input: Any?): Any? = when (index) {
        0 -> {
            val ctx: Context = input as Context
            val playerView = PlayerView(ctx)
            // Built-in controller and buffering indicator are switched off only at creation; the
            // update branch leaves them alone.
            playerView.setUseController(false)
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            // Zoom applies only when the player is both locked and in PiP. Otherwise the video is
            // fitted.
            playerView.setResizeMode(if (isLocked && isInPip) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT)
            playerView.setPlayer(viewModel.player)
            playerView
        }
        else -> {
            val view: PlayerView = input as PlayerView
            view.setPlayer(viewModel.player)
            view.setResizeMode(if (isLocked && isInPip) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }
    }

}
