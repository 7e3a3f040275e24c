/*
 * Draws the video player screen in Compose. There are two layouts: a portrait one (a rounded 16:9
 * player above a text block and a footer) and a full-screen one used in landscape or
 * picture-in-picture. showPlayerScreen reads PlayerViewModel's uiState and sends taps, lock, retry
 * and orientation requests back. It also keeps its own remembered state for volume, brightness,
 * zoom and the timers that hide the level indicators. Each layout stacks the PlayerView first,
 * then a touch layer, then status overlays, then the fading controls, so later layers draw on top.
 * The file-level JVM name puts these top-level functions on a PlayerControls class for Java
 * callers.
 */
@file:JvmName("PlayerControls")

package app.player.controls

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.provider.Settings
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrightnessMedium
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.player.theme.PlayerBackground
import app.player.theme.PlayerHighlight
import app.player.theme.PlayerOnBackground
import app.theme.primaryTextColor
import com.pi.rahul.R
import com.pi.rahul.ui.player.PlayerActivity
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Used for the retry button's background and for the icon, text and bar in the volume and
 * brightness indicators.
 */
val accentColor = Color(0xFFE8612C)
/**
 * Used as the background of the whole portrait layout, including the text block and the footer.
 */
val backgroundColor = Color(0xFFF9CD05)

// ─── Main Screen ─────────────────────────────────────────────────────────────

@Composable
fun showPlayerScreen(
    title: String?,
    streamUrl: String?,
    viewModel: PlayerViewModel,
    onEnterPip: () -> Unit,
    onBack: () -> Unit
) {
    // The screen recomposes whenever the view model emits a new PlayerUiState.
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and picks
    // up the latest value again when it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This is null when the screen is hosted by any other Context. In that case volume and
    // brightness start at 0.5 and both drag handlers do nothing.
    val activity = context as? PlayerActivity
    val scope = rememberCoroutineScope()
    // This is read from the current configuration, so a rotation recomposes the screen and
    // switches between the two layout branches below.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // These two flags drive the AnimatedVisibility of the volume and brightness indicators. They
    // are set by the landscape drag handlers and cleared by the jobs below.
    val showVolume = remember { mutableStateOf(false) }
    val showBrightness = remember { mutableStateOf(false) }
    // These hold the pending hide jobs so each new drag step can cancel the previous one. Without
    // them, an earlier job could hide the indicator in the middle of a drag.
    val hideVolume = remember { mutableStateOf<Job?>(null) }
    val hideBrightness = remember { mutableStateOf<Job?>(null) }

    // Initialize volume & brightness from the system
    val volume = remember {
        // Seeds the slider from the current music stream level as a 0..1 fraction. For example, 7
        // of a maximum of 15 gives about 0.47. Because the remember has no key, this is read once
        // while the composable stays in the composition.
        mutableFloatStateOf(
            if (activity != null) {
                val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume
            } else {
                0.5f
            }
        )
    }
    // Seeds brightness from the system setting, read on a 0..255 scale and divided by 255. For
    // example, 128 gives about 0.50. If the read throws, the value stays 0.5.
    val brightness = remember {
        var initialBrightness = 0.5f
        if (activity != null) {
            try {
                initialBrightness = Settings.System.getInt(
                    activity.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS
                ) / 255f
            } catch (_: Exception) {
            }
        }
        mutableFloatStateOf(initialBrightness)
    }
    // Zoom only affects the full-screen branch. A double tap there switches the PlayerView between
    // fit and zoom.
    val isZoomed = remember { mutableStateOf(false) }

    // Going back to portrait clears zoom. The next landscape entry then starts in fit mode, and
    // the portrait player never receives a zoomed state.
    LaunchedEffect(isLandscape) {
        if (!isLandscape) isZoomed.value = false
    }

    // Keyed on showControls, so this runs again each time the controls become visible.
    LaunchedEffect(uiState.showControls) {
        // The effect restarts only when showControls changes. When the value turns false it runs
        // but schedules nothing, so only a change to visible, or a first composition with the
        // controls already shown, starts the hide timer.
        if (uiState.showControls) viewModel.scheduleHideControls()
    }

    // Picture-in-picture always takes the full-screen branch, even while the configuration reports
    // portrait.
    if (!isLandscape && !uiState.isInPip) {
        // Portrait layout
        Column(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
            // The video area is full width minus 20dp on each side, with a height fixed by the
            // 16:9 ratio. It is clipped to rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(18.dp))
                    .background(PlayerBackground)
            ) {
                // Passing false for fullscreen makes showVideoPlayer always choose fit mode here,
                // whatever isZoomed holds.
                showVideoPlayer(Modifier.fillMaxSize(), viewModel, false, false)

                // In portrait, only taps do anything. Double taps and vertical drags are handed
                // empty lambdas, so volume, brightness and zoom cannot change here.
                if (!uiState.isLocked) {
                    // Gesture Layer
                    showGestureArea(
                        onTap = { viewModel.setControlsVisible(!uiState.showControls) },
                        onDoubleTap = {},
                        onLeftDrag = {},
                        onRightDrag = {},
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // While locked, a plain clickable box replaces the gesture layer. It has no
                    // drag or double-tap handling, and a tap goes to toggleControls rather than
                    // setControlsVisible.
                    Box(modifier = Modifier.fillMaxSize().clickable { viewModel.toggleControls() })
                }

                // Alerts Overlay
                showStateContent(uiState, onRetry = { viewModel.retry(context) })

                // Player controls overlay
                androidx.compose.animation.AnimatedVisibility(
                    visible = uiState.showControls && uiState.isValidStream,
                    enter = fadeIn(tween(200)),
                    exit = fadeOut(tween(200))
                ) {
                    // The overlay appears only when controls are visible and the stream is valid.
                    // Its fullscreen button asks the activity for sensor landscape, and the
                    // resulting configuration change switches this composable to the landscape
                    // branch.
                    showPlayerControls(
                        isLocked = uiState.isLocked,
                        isFullscreen = false,
                        onLockToggle = { viewModel.toggleLock() },
                        onPip = onEnterPip,
                        onFullscreen = {
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }
                    )
                }
            }

            // Description
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(backgroundColor)
                    .padding(start = 24.dp, top = 28.dp, end = 24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // This body Column is weighted 1f, so it takes whatever height is left between the
                // video and the footer. It scrolls if the text is longer than that space.
                Text(
                    text = "Enjoy a smooth and reliable viewing experience. This player streams content from publicly available online sources. Video quality and availability may vary depending on your internet connection and the source stream.",
                    color = primaryTextColor.copy(alpha = 0.75f),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp
                )
            }

            // Footer Area
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .navigationBarsPadding()
                    .padding(24.dp, 16.dp, 24.dp, 16.dp)
            ) {
                // The footer is a centred row: an image with a caption, a 32dp gap, a thin
                // divider, another 32dp gap, and a second image with a caption.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The small caption sits above the first 70dp image, spaced 4dp apart.
                        Text(
                            "Fan of",
                            color = primaryTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Image(
                            painter = painterResource(id = R.drawable._27d07ea8a632ca996477e81),
                            contentDescription = "Fan of Niche",
                            modifier = Modifier.size(70.dp)
                        )
                    }

                    Spacer(modifier = Modifier.width(32.dp))

                    // A 1.5dp by 45dp vertical divider at 30% of the text colour separates the two
                    // images.
                    Box(
                        modifier = Modifier
                            .width(1.5.dp)
                            .height(45.dp)
                            .background(primaryTextColor.copy(alpha = 0.3f))
                    )

                    Spacer(modifier = Modifier.width(32.dp))

                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The same caption and image arrangement as the left column, mirrored on
                        // the right of the divider.
                        Text(
                            "I Love My",
                            color = primaryTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Image(
                            painter = painterResource(id = R.drawable._80b585b2edbce24c47b280b),
                            contentDescription = "Love You",
                            modifier = Modifier.size(70.dp)
                        )
                    }
                }
            }
        }
    } else {
        // Landscape / picture-in-picture layout - video takes full screen
        Box(modifier = Modifier.fillMaxSize().background(PlayerBackground)) {
            // Fullscreen is true here, so the PlayerView zooms exactly when isZoomed is set and
            // fits otherwise.
            showVideoPlayer(Modifier.fillMaxSize(), viewModel, true, isZoomed.value)

            // In picture-in-picture neither branch applies while unlocked, so no touch layer is
            // drawn over the video at all.
            if (!uiState.isLocked && !uiState.isInPip) {
                // Gesture Layer: left half adjusts volume, right half adjusts brightness
                showGestureArea(
                    onTap = { viewModel.setControlsVisible(!uiState.showControls) },
                    onDoubleTap = { isZoomed.value = !isZoomed.value },
                    onLeftDrag = { dragAmount ->
                        if (activity != null) {
                            // Dragging upward gives a negative dragAmount, and subtracting it
                            // raises the level. Scaling by the decor view height makes a drag of
                            // the whole height cover the full 0..1 range. For example, on a 1080px
                            // window a 54px upward drag adds 0.05.
                            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            // The fraction is kept as a float and never re-read from the system.
                            // Small drag steps therefore accumulate even when they round to the
                            // same integer stream index.
                            volume.floatValue =
                                (volume.floatValue - dragAmount / activity.window.decorView.height).coerceIn(0f, 1f)
                            // The fraction is mapped back to a stream index. For example, 0.55 of
                            // 15 is 8.25, which rounds to 8. Flags of 0 ask the system not to show
                            // its own volume UI.
                            audioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                (volume.floatValue * maxVolume).roundToInt(),
                                0
                            )
                            // Each drag step shows the indicator and restarts its 1000 ms hide
                            // timer, so it hides a second after the last step.
                            showVolume.value = true
                            // Cancelling before relaunching leaves at most one hide job alive.
                            hideVolume.value?.cancel()
                            hideVolume.value = scope.launch {
                                delay(1000)
                                showVolume.value = false
                            }
                        }
                    },
                    onRightDrag = { dragAmount ->
                        if (activity != null) {
                            // Uses the same scaling as volume: an upward drag brightens, and the
                            // value is clamped to 0..1.
                            brightness.floatValue =
                                (brightness.floatValue - dragAmount / activity.window.decorView.height).coerceIn(0f, 1f)
                            // screenBrightness on the window attributes overrides brightness for
                            // this window only and leaves the system setting untouched. The
                            // attributes must be assigned back to the window for the change to
                            // take effect.
                            val attributes = activity.window.attributes
                            attributes.screenBrightness = brightness.floatValue
                            activity.window.attributes = attributes
                            // The brightness indicator uses the same restart-on-each-step timer as
                            // the volume indicator, so it hides one second after the last drag
                            // step.
                            showBrightness.value = true
                            hideBrightness.value?.cancel()
                            hideBrightness.value = scope.launch {
                                delay(1000)
                                showBrightness.value = false
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            } else if (uiState.isLocked) {
                // Picture-in-picture with the lock on still gets the clickable box, because this
                // branch checks only isLocked.
                Box(modifier = Modifier.fillMaxSize().clickable { viewModel.toggleControls() })
            }

            // Alerts Overlay
            showStateContent(uiState, onRetry = { viewModel.retry(context) })

            // Volume indicator
            AnimatedVisibility(
                visible = showVolume.value,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 32.dp),
                enter = fadeIn() + slideInHorizontally(),
                exit = fadeOut() + slideOutHorizontally()
            ) {
                // Converts the fraction to a whole percent for the label and bar. For example,
                // 0.467 becomes 47.
                showProgress(Icons.Filled.VolumeUp, (volume.floatValue * 100).roundToInt())
            }

            // Brightness indicator
            AnimatedVisibility(
                visible = showBrightness.value,
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 32.dp),
                enter = fadeIn() + slideInHorizontally(initialOffsetX = { it }),
                exit = fadeOut() + slideOutHorizontally(targetOffsetX = { it })
            ) {
                // The brightness indicator sits at the right edge. It slides in from and out to
                // its own width, mirroring the volume indicator on the left.
                showProgress(Icons.Filled.BrightnessMedium, (brightness.floatValue * 100).roundToInt())
            }

            // Player controls overlay
            if (!uiState.isInPip) {
                // Controls are never composed in picture-in-picture. Elsewhere they follow the
                // same visibility rule as in portrait.
                AnimatedVisibility(
                    visible = uiState.showControls && uiState.isValidStream,
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn(tween(200)),
                    exit = fadeOut(tween(200))
                ) {
                    // Here the fullscreen button requests portrait, which brings the layout back
                    // to the portrait branch and resets zoom through the effect above.
                    showPlayerControls(
                        isLocked = uiState.isLocked,
                        isFullscreen = true,
                        onLockToggle = { viewModel.toggleLock() },
                        onPip = onEnterPip,
                        onFullscreen = {
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    )
                }
            }
        }
    }
}

// ─── Status/Caption Content ───────────────────────────────────────────────────

@Composable
fun showStateContent(uiState: PlayerUiState, onRetry: () -> Unit) {
    // Only loading, buffering and error states draw an overlay. Every other state draws nothing,
    // leaving the video uncovered.
    when (uiState.playerState) {
        // A null status message shows the spinner with an empty caption.
        PlayerState.BUFFERING, PlayerState.LOADING -> showCaption(uiState.statusMessage ?: "")
        // Retry is offered only for a valid stream. A null error message falls back to the generic
        // text.
        PlayerState.ERROR -> showStatus(
            message = uiState.errorMessage ?: "Unknown error",
            canRetry = uiState.isValidStream,
            onRetry = onRetry
        )
        else -> {
        }
    }
}

@Composable
fun showCaption(text: String) {
    // A 45% dim over the video keeps the spinner and caption readable while the frame stays
    // visible behind them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayerBackground.copy(alpha = 0.45f)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // An indeterminate spinner with a 2.5dp stroke in the on-background colour.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = PlayerOnBackground,
                strokeWidth = 2.5.dp
            )
            Text(
                text = text,
                color = PlayerOnBackground.copy(alpha = 0.8f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.5.sp
            )
        }
    }
}

@Composable
fun showStatus(
    message: String,
    canRetry: Boolean,
    onRetry: () -> Unit
) {
    // An 85% dim, darker than the loading caption, so an error mostly hides the frame behind it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayerBackground.copy(alpha = 0.85f)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
            modifier = Modifier.padding(horizontal = 40.dp)
        ) {
            // An exact match on this message text drops the error icon and the retry button and
            // shows only larger bold text. Any other message, including one that differs only in
            // case, takes the error path.
            if (message == "Coming soon") {
                Text(
                    text = message,
                    color = PlayerOnBackground,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp
                )
            } else {
                Icon(
                    Icons.Filled.ErrorOutline,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = PlayerHighlight
                )

                Text(
                    text = message,
                    color = PlayerOnBackground,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )

                // With canRetry false, the error shows only its icon and text, so the user has no
                // action on this overlay.
                if (canRetry) {
                    Button(
                        onClick = onRetry,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = accentColor,
                            contentColor = PlayerOnBackground
                        ),
                        contentPadding = PaddingValues(horizontal = 28.dp, vertical = 12.dp)
                    ) {
                        Text(
                            "Try Again",
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

// ─── Level Indicator ──────────────────────────────────────────────────────────

@Composable
fun showProgress(icon: ImageVector, percent: Int) {
    // A vertical level meter: icon, percent label, and an 80dp track filled from the bottom.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = accentColor
        )
        Text(
            text = "$percent%",
            color = accentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The track is the same accent colour at 20% alpha, so the filled part stands out against
        // it.
        Box(
            modifier = Modifier
                .width(4.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(accentColor.copy(alpha = 0.2f))
        ) {
            // Filled part grows from the bottom
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(percent / 100f)
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(2.dp))
                    .background(accentColor)
            )
        }
    }
}

// ─── LIVE Badge ───────────────────────────────────────────────────────────────

@Composable
fun showLiveBadge() {
    // Alpha runs from 1 down to 0.35 over 800ms and then back in reverse. One full pulse of the
    // dot therefore takes 1600ms.
    val infiniteTransition = rememberInfiniteTransition()
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.35f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // Only the dot pulses. The LIVE text keeps full opacity.
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(PlayerHighlight.copy(alpha = alpha))
        )
        Text(
            "LIVE",
            color = PlayerHighlight,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
    }
}

// ─── Player Controls ─────────────────────────────────────────────────────────

@Composable
fun showPlayerControls(
    isLocked: Boolean,
    isFullscreen: Boolean,
    onLockToggle: () -> Unit,
    onPip: () -> Unit,
    onFullscreen: () -> Unit
) {
    // Gradient overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        PlayerBackground.copy(alpha = 0.55f),
                        Color.Transparent,
                        Color.Transparent,
                        PlayerBackground.copy(alpha = 0.65f)
                    )
                )
            )
    ) {
        // ── Top right controls ─────────────────────────────────────────────
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Lock button
            showIconButton(
                icon = if (isLocked) Icons.Filled.Lock else Icons.Filled.LockOpen,
                description = if (isLocked) "Unlock" else "Lock",
                onClick = onLockToggle,
                buttonSize = 56.dp
            )

            // The lock button always stays reachable, but picture-in-picture is offered only while
            // unlocked.
            if (!isLocked) {
                showIconButton(
                    icon = Icons.Filled.PictureInPictureAlt,
                    description = "Picture in Picture",
                    onClick = onPip,
                    buttonSize = 56.dp
                )
            }
        }

        // ── Bottom bar ─────────────────────────────────────────────────────
        if (!isLocked) {
            // The bottom bar is hidden entirely while locked, so the fullscreen toggle cannot be
            // used until the controls are unlocked.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                showLiveBadge()

                // The weighted spacer pushes the fullscreen button to the right edge, with the
                // live badge on the left.
                Spacer(modifier = Modifier.weight(1f))

                // Fullscreen toggle
                showIconButton(
                    icon = if (isFullscreen) Icons.Filled.FullscreenExit else Icons.Filled.Fullscreen,
                    description = if (isFullscreen) "Exit Fullscreen" else "Fullscreen",
                    onClick = onFullscreen,
                    size = 26.dp,
                    buttonSize = 56.dp
                )
            }
        }
    }
}

// ─── Icon Button ──────────────────────────────────────────────────────────────

@Composable
@JvmName("showIconButton")
fun showIconButton(
    icon: ImageVector,
    description: String,
    onClick: () -> Unit,
    size: Dp = 22.dp,
    buttonSize: Dp
) {
    // buttonSize sets the touch target and the circular clip, while size sets only the drawn icon
    // inside it. For example, the default 22dp icon sits in a 56dp target.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(buttonSize)
            .clip(CircleShape)
            .background(Color.Transparent)
    ) {
        // Icons are always tinted white, so they rely on the gradient overlay behind them for
        // contrast.
        Icon(
            imageVector = icon,
            contentDescription = description,
            tint = Color.White,
            modifier = Modifier.size(size)
        )
    }
}

// ─── Gesture Area ─────────────────────────────────────────────────────────────

@Composable
fun showGestureArea(
    onTap: () -> Unit,
    onDoubleTap: () -> Unit,
    onLeftDrag: (Float) -> Unit,
    onRightDrag: (Float) -> Unit,
    modifier: Modifier
) {
    // The area starts at width 1 until the first measure. In integer math 1/2 is 0, so before
    // layout every drag goes to the right-hand handler.
    val areaWidth = remember { mutableIntStateOf(1) }
    // Taps and drags use separate pointerInput blocks. Once a vertical drag passes touch slop it
    // consumes the events, and the tap detector does not report that touch as a tap.
    Box(
        modifier = modifier
            .onSizeChanged { areaWidth.intValue = it.width }
            .pointerInput(Unit) {
                // Because onDoubleTap is supplied, detectTapGestures delays onTap until the
                // double-tap timeout has passed without a second tap.
                detectTapGestures(
                    onDoubleTap = { onDoubleTap() },
                    onTap = { onTap() }
                )
            }
            .pointerInput(Unit) {
                // Vertical drags are routed by the half of the area they happen in
                detectVerticalDragGestures { change, dragAmount ->
                    if (change.position.x < areaWidth.intValue / 2) {
                        // The split uses the current measured width. For example, with a width of
                        // 2000px, a drag at x = 999 goes left and a drag at x = 1000 goes right.
                        // dragAmount is the vertical pixel change since the last event, and it is
                        // negative when moving up.
                        onLeftDrag(dragAmount)
                    } else {
                        onRightDrag(dragAmount)
                    }
                }
            }
    )
}

// ─── Video Player ─────────────────────────────────────────────────────────────

@OptIn(UnstableApi::class)
@Composable
fun showVideoPlayer(
    modifier: Modifier,
    viewModel: PlayerViewModel,
    isFullscreen: Boolean,
    isZoomed: Boolean
) {
    // The factory builds the PlayerView once. The update block runs again on recomposition and
    // reapplies the player and resize mode, so a zoom or orientation change takes effect without
    // creating a new view.
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                // The view model owns the player. This view only attaches to it, so the same
                // player keeps playing across both layout branches.
                this.player = viewModel.player
                // The built-in Media3 controls are turned off, and the Compose overlays in this
                // file provide all controls instead.
                useController = false
                // Zoom fills the area and crops the video, while fit keeps the whole frame with
                // letterboxing. Zoom needs both flags, so the portrait player always fits.
                resizeMode = if (isFullscreen && isZoomed) {
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
                // Keeps the screen awake while this view is attached and visible.
                keepScreenOn = true
            }
        },
        modifier = modifier,
        update = { view ->
            view.player = viewModel.player
            view.resizeMode = if (isFullscreen && isZoomed) {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            } else {
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }
    )
}

// ─── Java callers ─────────────────────────────────────────────────────────────

/** The pointer's x position, for Java callers (the Offset getter's JVM name is mangled). */
fun positionX(change: PointerInputChange): Float = change.position.x

/** showIconButton's icon: [icon] at [size] in [tint]. */
@Composable
@JvmName("showTintedIcon")
fun showTintedIcon(icon: ImageVector, description: String, size: Dp, tint: Color) {
    // Unlike showIconButton, this draws the icon alone: no button, no circular clip, no click
    // handling, and a tint chosen by the caller.
    Icon(imageVector = icon, contentDescription = description, tint = tint, modifier = Modifier.size(size))
}
