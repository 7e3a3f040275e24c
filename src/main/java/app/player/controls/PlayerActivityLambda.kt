package app.player.controls

import androidx.lifecycle.x0_2
import com.pi.rahul.ui.player.PlayerActivity

class PlayerActivityLambda(
    private val activity: PlayerActivity,
    private val index: Int
) : Function0<Any?> {

    /**
     * index picks the call: 0 reads activity.t as x0_2, 1 calls c(), and any other value calls
     * b().
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.t.value as x0_2
        1 -> activity.c()
        else -> activity.b()
    }
}
