package app.player.controls

import androidx.lifecycle.SavedStateViewModelFactory
import com.pi.rahul.ui.player.PlayerActivity

class PlayerActivityLambda(
    private val activity: PlayerActivity,
    private val index: Int
) : Function0<Any?> {

    /**
     * index picks the lazy value: 0 the default view model factory, 1 the fully-drawn reporter, and
     * any other value the back-pressed dispatcher.
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory as SavedStateViewModelFactory
        1 -> activity.fullyDrawnReporter
        else -> activity.onBackPressedDispatcher
    }
}
