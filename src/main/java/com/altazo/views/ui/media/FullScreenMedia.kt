/*
 * Shows one media item full screen with the system bars hidden, as a pinch-zoomable image or as a
 * video player. FullScreenMedia gets the Hilt view model, passes in the navigation settings and
 * wires the back gesture to them. FullScreenMediaContent draws only when mediaUrl is not blank.
 * DoImageOrVideo then uses isVideo() to pick the video or image branch. Both branches fill the
 * box, and the image branch reads and writes the view model's scale as the user zooms.
 */
package com.altazo.views.ui.media

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun FullScreenMedia(navigationSettings: MasterNavigationSettings) {
    // The view model is scoped to the current ViewModelStoreOwner; without one the screen fails at
    // once with IllegalStateException instead of showing anything.
    val model =
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            hiltViewModel<FullScreenMediaViewModel>(
                viewModelStoreOwner,
            )
        } ?: (throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
        // This assignment runs on every recomposition, so the view model always holds the settings
        // from the latest call.
        model.navigationSettings = navigationSettings
    // Status, navigation and all system bars are hidden, so the media uses the whole display.
    val systemUiController = rememberSystemUiController()
    systemUiController.isStatusBarVisible = false
    systemUiController.isNavigationBarVisible = false
    systemUiController.isSystemBarsVisible = false

    // Back goes through the navigation settings' onBack, so that handler decides where the user
    // goes.
    BackHandler(onBack = {
        model.navigationSettings.onBack()
    })


    AppCommonTheme3 {
        FullScreenMediaContent(model)
    }
}


@Composable
private fun FullScreenMediaContent(model: BaseFullScreenMediaViewModel) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // A blank URL, including one made only of spaces, leaves an empty full-size box.
        if (!model.mediaUrl.isBlank()) {
            DoImageOrVideo(this, model)
        }
    }
}

@Composable
private fun DoImageOrVideo(
    scope: BoxScope,
    model: BaseFullScreenMediaViewModel,
) {
    if (model.isVideo()) {
        FullBoxVideo(scope, model)
    } else {
        FullBoxImage(scope, model)
    }
}

@Composable
private fun FullBoxVideo(
    scope: BoxScope,
    model: BaseFullScreenMediaViewModel,
) {
    VideoPlayer(
        modifier = scope.run { Modifier.fillMaxSize() },
        "FullScreenMediaVideoPlayer",
        model.mediaUrl,
    )
}

@Composable
private fun FullBoxImage(
    scope: BoxScope,
    model: BaseFullScreenMediaViewModel,
) {
    // Crossfade fades the image in once loading finishes.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(model.mediaUrl)
        .crossfade(true)
        .build()

    AsyncImage(
        model = imageRequest,
        contentDescription = "Full Screen Image",
        modifier =
        Modifier.fillMaxSize()
            .graphicsLayer(
                scaleX = model.scale,
                scaleY = model.scale,
            )
            .pointerInput(Unit) {
                // The Unit key keeps one gesture detector across recompositions; it reads
                // model.scale on each event, so it still sees the latest value.
                detectTransformGestures(
                    panZoomLock = false,
                ) { _, _, zoom, _ ->
                    val newScale =
                        when {
                            // A scale already outside 0.5 to 3 is snapped to that bound and this
                            // event's zoom is ignored; otherwise it is multiplied, e.g. 2.0 with
                            // zoom 1.1 gives 2.2.
                            model.scale < 0.5f -> 0.5f
                            model.scale > 3f -> 3f
                            else -> model.scale * zoom
                        }
                    model.scale = newScale
                }
            },
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )
}
