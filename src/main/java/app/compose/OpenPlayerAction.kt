/*
 * Supplies one no-argument function object with two actions. Kind 0 starts PlayerActivity for a
 * stream, passing its title, image and m3u8 value as intent extras. Other kinds block on an image
 * decode and record in a BooleanRef whether the result was sampled.
 */
package app.compose

import android.content.Context
import android.content.Intent
import coil.decode.ImageDecoderDecoder
import com.pi.rahul.data.model.LiveStream
import com.pi.rahul.ui.player.PlayerActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

// ───────────────────────────── PlayerActivity navigation ─────────────────────────────

/** Opens PlayerActivity for a stream (kind 0) or runs the image decoder's decode step (other kinds). */
class OpenPlayerAction(private val receiver: Any, private val argument: Any, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // receiver must be a Context that can start activities, and argument must be a
                // LiveStream.
                val context = receiver as Context
                val stream = argument as LiveStream
                context.startActivity(Intent(context, PlayerActivity::class.java).apply {
                    putExtra("extra_title", stream.title)
                    putExtra("extra_image", stream.image)
                    putExtra("extra_m3u8", stream.m3u8)
                })
            }

            else -> return runBlocking { (receiver as ImageDecoderDecoder).decode().also { (argument as Ref.BooleanRef).element = it.isSampled } }
        }
        // Only kind 0 reaches this line; the decode branch returns its result directly.
        return Unit
    }
}
