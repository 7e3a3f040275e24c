package com.pi.rahul.ui.player

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.player.controls.PlayerContent
import app.player.controls.PlayerViewModel
import o5.l_2
import v0.b_2
import w2.q0_2
import w2.s0_2
import w2.t0_2

class PlayerActivity : ComponentActivity() {

    private val viewModel: PlayerViewModel by viewModels()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape calls c_2.I(window, false), then t() and G(), and returns early; any other
        // orientation runs the code below.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            c_2.I(window, false)
            val viewWrapper = b_2(window.decorView)
            val sdkInt = Build.VERSION.SDK_INT
            // Controller implementation depends on the running API level
            val insetsController: l_2 = if (sdkInt >= 35) {
                t0_2(window, viewWrapper)
            } else if (sdkInt >= 30) {
                s0_2(window, viewWrapper)
            } else {
                q0_2(window, viewWrapper)
            }
            insetsController.t()
            insetsController.G()
            return
        }
        c_2.I(window, true)
        val viewWrapper = b_2(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        val insetsController: l_2 = if (sdkInt >= 35) {
            t0_2(window, viewWrapper)
        } else if (sdkInt >= 30) {
            s0_2(window, viewWrapper)
        } else {
            q0_2(window, viewWrapper)
        }
        insetsController.H()
        // Same status bar colour that onCreate sets.
        window.statusBarColor = Color.parseColor("#F9CD05")
        insetsController.F()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bgColor = Color.parseColor("#F9CD05")
        window.statusBarColor = bgColor
        val viewWrapper = b_2(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        // Controller implementation depends on the running API level
        val insetsController: l_2 = if (sdkInt >= 35) {
            t0_2(window, viewWrapper)
        } else if (sdkInt >= 30) {
            s0_2(window, viewWrapper)
        } else {
            q0_2(window, viewWrapper)
        }
        insetsController.F()

        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Missing extras become empty strings, so an empty URL can still reach loadStream. The
        // subtitle shown is the extra_image value.
        val title    = intent.getStringExtra("extra_title")  ?: ""
        val subtitle = intent.getStringExtra("extra_image")  ?: ""
        val streamUrl = intent.getStringExtra("extra_m3u8")  ?: ""

        // The view model keeps the player across recreation; the stream reloads only when there is
        // no player or the URL differs.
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
        // Playback starts again on both start and resume, matching the pauses in onPause and
        // onStop.
        viewModel.player?.play()
    }

    override fun onResume() {
        super.onResume()
        viewModel.player?.play()
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the activity is paused but still on screen, so playback keeps
        // going.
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
        // The player is released and set to null before super, so the next onCreate sees no player
        // and loads the stream again.
        viewModel.player?.release()
        viewModel.player = null
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Only isInPip changes; copy keeps every other uiState field.
        viewModel.uiState.value = viewModel.uiState.value.copy(isInPip = isInPictureInPictureMode)
    }
}
