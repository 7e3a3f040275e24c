/*
 * Shows a stream player screen from intent extras. The retained view model loads the stream only
 * when it holds no player or the URL differs, then PlayerContent renders. Playback starts on start
 * and resume, pauses on pause and stop unless in picture-in-picture, and the player is released on
 * destroy. Orientation changes switch between hidden system bars in landscape and a coloured,
 * light-icon status bar otherwise.
 */
package com.pi.rahul.ui.player

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.player.controls.PlayerContent
import app.player.controls.PlayerViewModel
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class PlayerActivity : ComponentActivity() {

    /**
     * Because the instance comes from viewModels(), it outlives activity recreation, so the player
     * can too.
     */
    val viewModel: PlayerViewModel by viewModels()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape lays the content behind the system bars, hides them until a swipe, and returns
        // early; any other orientation runs the code below.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // The compat controller picks its implementation by the running API level
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            return
        }
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.show(WindowInsetsCompat.Type.systemBars())
        // This is the same colour that onCreate applies.
        window.statusBarColor = Color.parseColor("#F9CD05")
        insetsController.isAppearanceLightStatusBars = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bgColor = Color.parseColor("#F9CD05")
        window.statusBarColor = bgColor
        // The compat controller picks its implementation by the running API level
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true

        // Keeps the display on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A missing extra becomes an empty string. The subtitle is read from the image extra.
        val title    = intent.getStringExtra("extra_title")  ?: ""
        val subtitle = intent.getStringExtra("extra_image")  ?: ""
        val streamUrl = intent.getStringExtra("extra_m3u8")  ?: ""

        // On recreation with an existing player for the same URL, loading is skipped and playback
        // continues.
        if (viewModel.player == null || viewModel.streamUrl != streamUrl) {
            viewModel.streamUrl = streamUrl
            viewModel.loadStream(this, streamUrl)
        }

        setContent {
            PlayerContent(title = title, subtitle = subtitle, activity = this)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.player?.play()
    }

    override fun onResume() {
        super.onResume()
        viewModel.player?.play()
    }

    override fun onPause() {
        super.onPause()
        // A picture-in-picture window is paused but still visible, so playback is left running.
        if (!isInPictureInPictureMode) {
            viewModel.player?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isInPictureInPictureMode) {
            viewModel.player?.pause()
        }
    }

    override fun onDestroy() {
        // The player is released before the reference is cleared, so a later onCreate sees null
        // and loads again.
        viewModel.player?.release()
        viewModel.player = null
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Writes a copy of the state with only isInPip changed.
        viewModel._state.value = viewModel._state.value.copy(isInPip = isInPictureInPictureMode)
    }
}
