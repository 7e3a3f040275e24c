/*
 * Draws the home screen from HomeViewModel's state: a centred spinner while loading, a message
 * with an optional Retry button on error, and the stream browser once content arrives. HomeScreen
 * collects uiState with the lifecycle and calls fetchStreams on every resume, and loadStreams then
 * moves the state through Loading to Content or Error. In StreamList, one PagerState is shared by
 * the image pager, the tappable title row and the play button. Tapping a title scrolls the pager,
 * and play always opens the page the pager reports. Play starts PlayerActivity with the stream's
 * title, m3u8 and image as string extras, and a scrolling text column with two badges fills the
 * rest.
 */
package app.compose

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.buttonContentColor
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.pi.rahul.R
import com.pi.rahul.data.model.LiveStream
import com.pi.rahul.ui.player.PlayerActivity
import kotlinx.coroutines.launch

/**
 * These colours are shared across the module, so changing one restyles every screen that uses
 * them.
 */
internal val primaryTextColor = Color(0xFF1D418C)
/**
 * Used for the thank-you line below, and through HomeScreen.gradientEnd as the end colour of that
 * gradient.
 */
internal val accentColor = Color(0xFFE8612C)
/**
 * Fills the screen behind every state. It is also the fade target of each StreamCard's gradient
 * and the Retry label colour, and app.theme re-exports it as its own backgroundColor.
 */
internal val backgroundColor = Color(0xFFF9CD05)

/**
 * HomeScreen passes the Error state's message and canRetry, with fetchStreams as onRetry. Pressing
 * Retry therefore runs the same load, which first switches the screen back to Loading. Other
 * callers can pass their own callback, and the button does nothing beyond calling it.
 */
@Composable
fun ErrorMessage(
    message: String,
    hasRetry: Boolean,
    onRetry: () -> Unit,
) {
    // The message is centred in the full area. The 40dp side padding keeps long text away from the
    // screen edges.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Items are 20dp apart, and the button adds its own 8dp top padding, so the message and
        // the button end up 28dp apart.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Text(
                text = message,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                color = primaryTextColor,
            )
            // The retry button appears only when the error state allows it. Otherwise the message
            // is shown alone.
            if (hasRetry) {
                // The button swaps the screen's colours: its container takes the text colour and
                // its label takes the background colour.
                Button(
                    modifier = Modifier.padding(top = 8.dp),
                    shape = RoundedCornerShape(12.dp),
                    onClick = onRetry,
                    colors =
                        ButtonDefaults.buttonColors(
                            contentColor = backgroundColor,
                            containerColor = primaryTextColor,
                        ),
                ) { Text(text = "Retry") }
            }
        }
    }
}

/**
 * The default viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so
 * recompositions and configuration changes keep the same HomeViewModel and its state. A caller can
 * pass its own instance instead.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = viewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED. Because uiState is a
    // StateFlow, coming back from the background picks up the latest value at once.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the collector restarts only if the owner changes.
    // repeatOnLifecycle runs fetchStreams every time the screen reaches RESUMED, not just once, so
    // coming back to this screen fetches again.
    LaunchedEffect(lifecycleOwner) {
        // The block is cancelled when the lifecycle drops below RESUMED and starts again on the
        // next resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // fetchStreams only launches work in viewModelScope and returns, so this block ends at
            // once, and cancelling it on pause never stops a running load. Example: leaving the
            // app and coming back resumes the screen, which shows Loading again and fetches the
            // list anew.
            viewModel.fetchStreams()
        }
    }

    // The background sits on this outer box, so it shows behind the spinner, the error and the
    // stream list alike.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(color = backgroundColor),
    ) {
        // Copying the delegated state into a local val lets the branches smart-cast it to its
        // subtype.
        when (val state = uiState) {
            is HomeUiState.Loading -> LoadingIndicator()

            is HomeUiState.Error -> ErrorMessage(
                message = state.message,
                hasRetry = state.canRetry,
                onRetry = viewModel::fetchStreams,
            )

            is HomeUiState.Content -> StreamList(
                list = state.data,
            )
        }
    }
}

/**
 * Shown for the Loading state, which is both the flow's starting value and the first state each
 * load sets.
 */
@Composable
fun LoadingIndicator() {
    // The indicator fills the whole screen box so it sits centred no matter what surrounds it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = primaryTextColor,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * One pager page: the stream's image cropped to fill the page, a fade over its lower half, and the
 * title along the bottom edge. It reads only the stream's image and title.
 */
@Composable
fun StreamCard(
    stream: LiveStream,
) {
    // Box children draw in order, so the image is at the back, the gradient lies over it and the
    // title is on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // Memory and disk caching are both on, so swiping back to a page reuses the loaded image
        // instead of fetching it again.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(stream.image)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = stream.title,
            contentScale = ContentScale.Crop,
            modifier =
                Modifier
                    .fillMaxSize(),
        )
        // This covers the lower half of the card with a fade from transparent to the screen
        // background. The title on top stays readable over any image, and the card blends into the
        // page.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush =
                            Brush.verticalGradient(
                                colors =
                                    listOf(
                                        Color.Transparent,
                                        backgroundColor.copy(alpha = 0.70f),
                                        backgroundColor,
                                    ),
                            ),
                    ),
        )
        // Long titles are cut to two lines with an ellipsis, so they never grow past the gradient.
        Text(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            text = stream.title,
            color = primaryTextColor,
            style =
                MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shows a non-empty list of streams as a swipeable image pager, a play button beside a row of
 * titles, and a text column below. All three read or move the same pagerState, and a page change
 * recomposes this function, which keeps them in step.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StreamList(list: List<LiveStream>) {
    // With no streams nothing is drawn at all. The pager and list[pagerState.currentPage] below
    // both need at least one item.
    if (list.isEmpty()) {
        return
    }

    // pageCount is a lambda, so the pager reads the current list size on each use instead of a
    // size captured at first composition.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { list.size },
    )
    // Coroutines launched from this scope are cancelled when StreamList leaves the composition.
    val scope = rememberCoroutineScope()
    // Captured during composition and used later by the play button's click to start
    // PlayerActivity.
    val context = LocalContext.current

    // Return to the first page whenever the number of streams changes
    LaunchedEffect(list.size) {
        // Page 0 exists in any non-empty list, so the pager lands on a page that the shrunken list
        // still has.
        scope.launch { pagerState.scrollToPage(0) }
    }

    // Top to bottom: the pager at 1.6:1, the controls row, and a column that its weight gives all
    // the remaining height.
    Column(modifier = Modifier.fillMaxSize()) {
        // Height follows width at 1.6:1. For example, 360dp wide gives 225dp tall. Only the top
        // corners are rounded, so the card meets the row below with a square edge.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.6f)
                    .clip(
                        RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp,
                        ),
                    ),
        ) {
            // Pages run from 0 to pageCount - 1, the same range as the list indices, so list[page]
            // is in bounds for the size the pager last read.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                StreamCard(stream = list[page])
            }
        }
        // currentPage follows the swipe, so the play button always targets the page the pager
        // currently reports, not one chosen in the title row. A shrunken list can arrive before the
        // pager scrolls back, so the index stays within the list until it does.
        val stream = list[pagerState.currentPage.coerceAtMost(list.lastIndex)]
        Spacer(modifier = Modifier.height(14.dp))
        // The play button is measured first at its own size. The title row takes the width left
        // after it and the 12dp gap.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A transparent container, zero elevation and zero content padding leave only the play
            // icon visible. The click uses stream from the latest composition: swiping to page 2
            // updates currentPage and recomposes, so this opens list[2].
            Button(
                onClick = {
                    val intent =
                        Intent(
                            context,
                            PlayerActivity::class.java,
                        ).apply {
                            // The extras are keyed by plain strings. Whatever reads this intent
                            // has to use the same keys.
                            putExtra("extra_title", stream.title)
                            putExtra("extra_m3u8", stream.m3u8)
                            putExtra("extra_image", stream.image)
                        }
                    context.startActivity(intent)
                },
                shape = RoundedCornerShape(12.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = buttonContentColor,
                    ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
            }
            // Each title is a plain clickable Text. Tapping the third one (index 2) animates the
            // pager to page 2, which also changes what the play button opens.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items carry no stable keys, so positions are matched by index when the list
                // changes.
                items(list.size) { index ->
                    Text(
                        text = list[index].title,
                        color = primaryTextColor,
                        modifier =
                            Modifier.clickable {
                                // clickable takes a non-suspending callback, so the animated
                                // scroll is launched on the composition scope. Each item captures
                                // its own index.
                                scope.launch { pagerState.animateScrollToPage(index) }
                            },
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // weight(1f) limits this column to the height left under the pager and the controls, and
        // verticalScroll lets its text scroll when it needs more room. The padding comes after the
        // scroll, so it applies inside the scrolling content.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp),
        ) {
            Text(
                text = "Welcome to Yellow Heart",
                fontSize = 20.sp,
                color = primaryTextColor,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Three literals are joined into one paragraph. At 75% alpha it is softer than the
            // bold heading above.
            Text(
                text = "Yellow Heart lets you watch live content from publicly available online" +
                    " sources in a simple and user-friendly way. We do not host or own any of the streaming content available" +
                    " in the app.",
                fontSize = 13.sp,
                lineHeight = 19.sp,
                color = primaryTextColor.copy(alpha = 0.75f),
            )

            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = "Thank you for choosing Yellow Heart",
                fontSize = 14.sp,
                color = accentColor,
                fontWeight = FontWeight.Medium,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "If you experience any problems, please contact us at contact@mail.example." +
                    " Thank you.",
                fontSize = 12.sp,
                color = primaryTextColor.copy(alpha = 0.85f),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
            )

            Spacer(modifier = Modifier.weight(1f))

            // Two badge columns with a faint divider between them, centred across the full width
            // and kept 16dp above the column's bottom edge.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Each badge is a label over a 70dp image, with 4dp between them, and the two are
                // centred on each other.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = "Fan of",
                        fontSize = 12.sp,
                        color = primaryTextColor,
                        fontWeight = FontWeight.Medium,
                    )

                    // ContentScale.Fit shows the whole drawable inside the 70dp square, scaled up
                    // or down without cropping, so an image that is not square leaves empty bands.
                    Image(
                        painter =
                            painterResource(
                                id = R.drawable.fan_of,
                            ),
                        contentDescription = "Fan of Niche",
                        modifier =
                            Modifier
                                .size(70.dp),
                        contentScale = ContentScale.Fit,
                    )
                }

                Spacer(modifier = Modifier.width(32.dp))

                // A thin vertical rule, 1.5dp by 45dp, separates the two badges. It is spaced 32dp
                // on each side.
                Box(
                    modifier =
                        Modifier
                            .width(1.5.dp)
                            .height(45.dp)
                            .background(color = primaryTextColor.copy(alpha = 0.30f)),
                )

                Spacer(modifier = Modifier.width(32.dp))

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = "I Love My",
                        fontSize = 12.sp,
                        color = primaryTextColor,
                        fontWeight = FontWeight.Medium,
                    )

                    // Same sizing as the first badge, so the two sit level on either side of the
                    // divider.
                    Image(
                        painter =
                            painterResource(
                                id = R.drawable.yours,
                            ),
                        contentDescription = "Love You",
                        modifier =
                            Modifier
                                .size(70.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
