/*
 * Builds a splash screen in Compose that layers an optional raw-resource video behind a looping
 * Lottie animation, an optional image, one or two text lines and a looping progress animation.
 * Splash picks one of two arrangements from the SplashFormation value. Splash also watches the
 * host lifecycle and passes the latest event down to SplashVideo. SplashVideo uses that event to
 * pause or resume its player. ProgressLottie draws the progress animation at a fixed size with a
 * caller-chosen scale.
 */
package app.koza.splashformat

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Composable content that renders the selected splash layout.
 * @param splashFormation Selected template for the splash screen.
 * @param logoRes Optional logo resource; not displayed by either layout.
 * @param iconRes Optional image resource shown in both layouts.
 * @param splashText String resource of the main text, shown upper-cased.
 * @param splashTextColor Main text color.
 * @param splashTextFontFamily Main text font family.
 * @param splashTextSize Main text size.
 * @param splashText2 Optional string resource of the secondary text.
 * @param splashText2Color Secondary text color.
 * @param splashText2FontFamily Secondary text font family.
 * @param splashText2Size Secondary text size.
 * @param lottieRawRes Raw Lottie resource of the main animation.
 * @param progressLottieRawRes Raw Lottie resource of the progress animation.
 * @param videoRawRes Optional raw video resource played behind the layout.
 * @param progressScale Scale applied to the progress animation.
 * @param iconScale Scale applied to the image.
*/
@Composable
fun Splash(
    splashFormation: SplashFormation,
    logoRes: Int? = null,
    iconRes: Int? = null,
    splashText: Int,
    splashTextColor: Color = MaterialTheme.colorScheme.primary,
    splashTextFontFamily: FontFamily = FontFamily.Default,
    splashTextSize: TextUnit = 20.sp,
    splashText2: Int?,
    splashText2Color: Color = MaterialTheme.colorScheme.primary,
    splashText2FontFamily: FontFamily = FontFamily.Default,
    splashText2Size: TextUnit = 20.sp,
    lottieRawRes: Int? = null,
    progressLottieRawRes: Int,
    videoRawRes: Int? = null,
    progressScale: Float = 1f,
    iconScale: Float = 1f
) {
    // A null lottieRawRes is passed on as id 0. Both compositions are read through delegated
    // state, so they start as null and the layout recomposes once parsing finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRawRes ?: 0))
    val progressComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(progressLottieRawRes))
    // This starts at ON_CREATE and is changed only by the observer below. Each change recomposes
    // Splash, which hands the new event to SplashVideo's update block.
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val lifecycleOwner = LocalLifecycleOwner.current

    /* Observe current lifecycle */
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent = event
        }
        // When the observer is added, the lifecycle replays the events up to its current state, so
        // an owner that is already resumed moves lifecycleEvent on to ON_RESUME.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Box children stack in call order, so the video is emitted first and is drawn beneath
    // everything else.
    Box(modifier = Modifier.fillMaxSize()) {
        videoRawRes?.let { SplashVideo(it, lifecycleEvent) }

        // Only MIDDLE gets the centred layout. Every other SplashFormation value falls through to
        // the top/bottom layout in the else branch.
        if (splashFormation == SplashFormation.MIDDLE) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LottieAnimation(
                    composition = composition,
                    iterations = LottieConstants.IterateForever
                )
                // The image and the text block sit side by side, centred as a group with 16dp
                // between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    iconRes?.let {
                        Image(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.graphicsLayer {
                                scaleX = iconScale
                                scaleY = iconScale
                            }
                        )
                    }

                    // The main text and the optional second line stack vertically to the right of
                    // the image.
                    Column {
                        Text(
                            text = stringResource(splashText).uppercase(),
                            modifier = Modifier.padding(top = 8.dp),
                            color = splashTextColor,
                            fontSize = splashTextSize,
                            fontFamily = splashTextFontFamily
                        )

                        // In this layout the second line keeps its original case. The else branch
                        // upper-cases it.
                        splashText2?.let {
                            Text(
                                text = stringResource(it),
                                color = splashText2Color,
                                fontSize = splashText2Size,
                                fontFamily = splashText2FontFamily
                            )
                        }
                    }
                }
            }
            // This is a direct child of the Box with no align modifier, so it takes the Box's
            // default top-start position rather than following the centred column.
            ProgressLottie(progressComposition, progressScale)
        } else {
            // The main animation is pinned to the top centre, and the text block is pinned to the
            // bottom.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.align(Alignment.TopCenter)
            )

            // Everything in the lower block is centred horizontally with 8dp gaps and 32dp padding
            // from the screen edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                iconRes?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.graphicsLayer {
                            scaleX = iconScale
                            scaleY = iconScale
                        }
                    )
                }

                Text(
                    text = stringResource(splashText).uppercase(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = splashTextColor,
                    fontSize = splashTextSize,
                    fontFamily = splashTextFontFamily
                )

                splashText2?.let {
                    Text(
                        text = stringResource(it).uppercase(),
                        color = splashText2Color,
                        fontSize = splashText2Size,
                        fontFamily = splashText2FontFamily
                    )
                }

                // Here the progress animation is part of the bottom column, so it sits centred
                // below the text.
                ProgressLottie(progressComposition, progressScale)
            }
        }
    }
}

/**
 * Plays a raw video resource without controls and pauses or resumes it as the passed lifecycle
 * event changes.
 */
@Composable
fun SplashVideo(videoResourceId: Int, lifecycle: Lifecycle.Event) {
    val context = LocalContext.current
    // The player is built once when SplashVideo enters composition and is never reassigned.
    // Recompositions reuse the same instance.
    val exoPlayer by remember { mutableStateOf<Player?>(ExoPlayer.Builder(context).build()) }
    // Frees the decoder and playback thread once the video leaves composition.
    DisposableEffect(Unit) { onDispose { exoPlayer?.release() } }

    // The factory runs once per view. It attaches the player, loads the video and prepares it.
    // Because playWhenReady is set first, playback starts as soon as preparation completes.
    AndroidView(
        factory = {

            PlayerView(context).apply {
                player = exoPlayer
                exoPlayer?.playWhenReady = true

                // A transparent shutter lets the layers behind show through until the first video
                // frame is rendered.
                setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
                useController = false
                val fileUri: Uri = RawResourceDataSource.buildRawResourceUri(videoResourceId)
                val mediaItem: MediaItem = MediaItem.fromUri(fileUri)
                exoPlayer?.setMediaItem(mediaItem)
                exoPlayer?.prepare()
                // FIT keeps the video's aspect ratio inside the view, leaving empty bands on the
                // sides that don't match.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        },
        update = { view ->
            when (lifecycle) {
                // The update block runs again whenever the lifecycle argument changes. ON_STOP
                // pauses and ON_RESUME plays, while ON_PAUSE and all other events are ignored, so
                // the video keeps playing while paused but visible.
                Lifecycle.Event.ON_STOP -> exoPlayer?.pause()

                Lifecycle.Event.ON_RESUME -> exoPlayer?.play()

                else -> Unit
            }
        }
    )
}

/**
 * Loops the progress composition forever in a 200dp box.
 */
@Composable
fun ProgressLottie(
    composition: LottieComposition?,
    scale: Float
) {
    // ContentScale.Crop fills the whole 200dp box and cuts off whatever part of the animation's
    // aspect ratio does not fit.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .size(200.dp)
            .graphicsLayer {
                // The layer comes after size(200.dp), so with scale 0.5 the content draws at
                // 100dp around the box centre while the layout slot stays 200dp. The top padding
                // inside the layer is scaled too, to 8dp.
                scaleX = scale
                scaleY = scale
            }
            .padding(top = 16.dp),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Crop
    )
}
