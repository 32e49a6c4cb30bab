/*
 * Plays a video by loading an HTML page into a Compose WebView. The page holds an iframe whose
 * source is the content's text, plus a player script. A public composable gets a view model scoped
 * by a key and hands it to a private composable. That composable builds the page, watches the
 * WebView's loading state and records on the view model whether loading began and finished. It
 * also shows and hides a shared progress indicator.
 */
package com.altazo.views.ui.video

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun VimeoPlayer(
    modifier: Modifier = Modifier,
    key: String,
    videoUrl: String,
    contentDataModel: ContentDataModel,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
    enableAutoPlay: Boolean = true,
    hideControls: Boolean = false
) {
    // The factory is rebuilt on every recomposition, but viewModel() calls it only when no view
    // model exists yet for this key. Callers that pass different keys get separate players with
    // separate loading flags.
    val factory = VimeoPlayerViewModelFactory(videoUrl)
    val playerViewModel: VimeoPlayerViewModel = viewModel(key = key, factory = factory)
    VimeoPlayerContent(
        modifier = modifier,
        viewModel = playerViewModel,
        contentDataModel = contentDataModel,
        selectedResizeMode = resizeMode,
        enableAutoPlay = enableAutoPlay,
        hideControls = hideControls
    )
}

@Composable
private fun VimeoPlayerContent(
    modifier: Modifier = Modifier,
    viewModel: VimeoPlayerViewModel,
    contentDataModel: ContentDataModel,
    selectedResizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
    listener: Player.Listener? = null,
    enableAutoPlay: Boolean = true,
    hideControls: Boolean = false
) {
    val context = LocalContext.current
    val template = LocalThemeTemplate.current.tosTemplate()

    // The padding of 56.25% makes a 16:9 box, because 9 / 16 = 0.5625. The iframe is pinned
    // absolutely to fill that box.
    fun getHTMLText(): String {

        // A null text becomes an empty src. Encoding keeps quotes or angle brackets in the text
        // from ending the src attribute early.
        val src = TextUtils.htmlEncode(contentDataModel.text ?: "")
        val iframe = """<div style="padding:56.25% 0 0 0;position:relative;"><iframe src="$src" style="position:absolute;top:0;left:0;width:100%;height:100%;" frameborder="0" allow="autoplay; fullscreen; picture-in-picture" allowfullscreen></iframe></div><script src="https://player.vimeo.com/api/player.js"></script>"""
        return iframe
    }
    // The HTML is loaded with the content's file_name as its base URL.
    val state = rememberWebViewStateWithHTMLData(
        data = getHTMLText(),
        baseUrl = contentDataModel.file_name
    )
    val webViewNavigator = rememberWebViewNavigator()
    // remember keeps the same client instances across recompositions, so the WebView is not handed
    // new clients each time.
    val client = remember {
        AccompanistWebViewClient()
    }

    val chromeClient = remember {
        AccompanistWebChromeClient()
    }

    // Show a progress indicator while the page loads; hide it once loading has started and finished.
    LaunchedEffect(key1 = state.loadingState) {
        var isFinished = false
        if (state.loadingState is LoadingState.Loading) {
            Utility.showIndeterminateProgress(context = context)
            viewModel.beganLoading =
                (state.loadingState as LoadingState.Loading).progress > 0.0
            // A Loading state that has reached progress 1 is treated as finished.
            isFinished = (state.loadingState as LoadingState.Loading).progress >= 1
        }
        if (state.loadingState is LoadingState.Finished) {
            isFinished = true
        }

        // The player counts as initialized only after some Loading state reported progress above
        // zero; the progress indicator is hidden whenever loading has finished.
        viewModel.isInitialized = isFinished && viewModel.beganLoading
        if (isFinished) {
            Utility.hideIndeterminateProgress(context = context)
        }
    }

    // The color is resolved during composition and applied to the WebView once, when it is
    // created.
    val backgroundInt = template.toSWebViewBackgroundColor.toArgb()

    // Previews get an empty Box with the same modifier instead of a WebView.
    if (LocalInspectionMode.current) {
        Box(modifier = modifier)
    } else {
        // JavaScript must be on for the player script to run. Back presses are left to the host
        // screen.
        WebView(
            state = state,
            modifier = modifier,
            captureBackPresses = false,
            navigator = webViewNavigator,
            onCreated = {
                it.setBackgroundColor(backgroundInt)
                it.settings.javaScriptEnabled = true
                it.settings.loadsImagesAutomatically = true
                it.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            },
            onDispose = {

            },
            client = client,
            chromeClient = chromeClient,
        )
    }
}
