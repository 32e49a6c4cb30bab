/*
 * Builds the live stream screen, which either plays a stream through the YouTube player (WATCH) or
 * captures camera video to an ingestion address (CREATE), with an optional chat overlay and
 * message input. LiveStream gets the Hilt view models, links the navigation settings and the chat
 * view model into the stream view model, shows or hides a blocking progress indicator, and fills
 * the app bar. LiveStreamView layers LiveStreamContent under the chat messages and puts the input
 * below them, all driven by one BaseLiveStreamViewModel. LiveStreamContent hides the system bars
 * and picks the watch or create view by mode, and both lock the screen orientation to the stream's
 * orientation.
 */
package com.altazo.views.ui.livestream

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.SwitchCamera
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer
import com.altazo.views.ui.camera.LiveStreamCameraView
import com.altazo.views.ui.chat.ConversationViewModel
import com.altazo.views.ui.chat.Messages
import com.altazo.views.ui.chat.UserInput
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.view_model.interfaces.DefaultLiveStreamCameraViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

private const val TAG = "LiveStream"

@Preview(
    name = "LiveStreamView",
    showBackground = true,
    group = "Example",
    device = "spec:parent=pixel_6,orientation=portrait"
)
@Composable
fun PreviewLiveStream() {
    val savedStateHandle = SavedStateHandle()
    savedStateHandle["live_stream_id"] = -1L
    savedStateHandle["live_stream_title"] = "Preview Title"
    savedStateHandle["live_stream_is_private"] = false
    savedStateHandle["live_stream_chat_enabled"] = true
    // The mode is stored as the enum's ordinal, an Int, not as the enum value.
    savedStateHandle["live_stream_mode"] = LiveStreamMode.WATCH.ordinal
    // Only the preview user provider and the saved state are given; the other four constructor
    // arguments are null.
    val viewmodel = BaseLiveStreamViewModel(
        null,
        null,
        null,
        PreviewLoggedInUserProvider(),
        null,
        savedStateHandle
    )

    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    MainFullScreenImageBackground {
        AppCommonTheme3 {
            LiveStreamView(
                viewModel = viewmodel,
                snackbarHostState = snackbarHostState
            )
        }
    }
}

/**
 * Entry composable for the route: it wires the view models together, then hands all drawing to
 * LiveStreamView.
 */
@Composable
fun LiveStream(
    modifier: Modifier = Modifier,
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer?
) {
    //pass navigation settings to the view model
    val viewModel = hiltViewModel<LiveStreamViewModel>().apply {
        // Runs inside apply on every recomposition, so the view model always holds the current
        // navigation settings.
        masterNavigationSettings = navigationSettings
    }
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so each
    // recomposition reassigns the same chat view model rather than a new one.
    viewModel.chatViewModel = hiltViewModel<ConversationViewModel>()
    viewModel.chatViewModel.navigationSettings = navigationSettings

    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    // System back goes through the same onClickedClose path as the Close button in the app bar.
    BackHandler(
        onBack = { viewModel.onClickedClose() }
    )

    val context = LocalContext.current
    // The indicator is shown only in CREATE mode while setting up or ending, and it is hidden in
    // every other case. Because this runs on each recomposition, the indicator disappears once
    // both flags drop. In WATCH mode with isSettingUpLiveStream true, the hide branch runs.
    if (viewModel.liveStreamMode == LiveStreamMode.CREATE && (viewModel.isSettingUpLiveStream || viewModel.isEndingLiveStream)) {
        // If both flags are true, the setting-up text wins because it is tested first.
        val message = when {
            viewModel.isSettingUpLiveStream -> stringResource(id = R.string.setting_up_livestream)
            viewModel.isEndingLiveStream -> stringResource(id = R.string.ending_livestream)
            else -> stringResource(id = R.string.loading)
        }
        Utility.showIndeterminateProgress(
            context, text = message
        )
    } else Utility.hideIndeterminateProgress(context)

    AssignAppBarComposer(viewModel, appBarComposer)

    LiveStreamView(
        modifier = modifier,
        viewModel = viewModel,
        snackbarHostState = snackbarHostState
    )
}

/**
 * Sets the app bar title and right-hand actions on the shared composer, and does nothing when it
 * is null. The switch-camera button appears only in CREATE mode, and the close button always
 * appears.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun AssignAppBarComposer(
    viewModel: BaseLiveStreamViewModel,
    appBarComposer: AppBarComposer?
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current

    appBarComposer?.title = { Text(text = stringResource(id = R.string.livestream)) }
    appBarComposer?.rightActions = {
        if (viewModel.liveStreamMode == LiveStreamMode.CREATE) {
            TopAppBarIconButton3(
                imageVector = Icons.Outlined.SwitchCamera,
                colorFilter = ColorFilter.tint(
                    LocalThemeTemplate.current.genericsTemplate().genericContentColor
                ),
                onClick = { viewModel.switchCamera() }
            )
        }
        TopAppBarIconButton3(
            imageVector = Icons.Outlined.Close,
            colorFilter = ColorFilter.tint(
                LocalThemeTemplate.current.genericsTemplate().genericContentColor
            ),
            onClick = { viewModel.onClickedClose() }
        )
    }
}

/**
 * Lays out a full-size column: a weighted box holding the stream content with the chat messages
 * drawn on top, then the message input below it. The chat parts show only while
 * liveStreamChatEnabled is true.
 */
@Composable
fun LiveStreamView(
    modifier: Modifier = Modifier,
    viewModel: BaseLiveStreamViewModel,
    snackbarHostState: SnackbarHostState
) {
    val thisThemeTemplate: IThemeTemplate = LocalThemeTemplate.current
    val background = thisThemeTemplate.genericsTemplate().genericSurfaceColor

    Surface(
        color = background,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier gets weight(1f), so the box fills whatever height the input
            // row leaves.
            Box(
                modifier = modifier.weight(1.0f),
                contentAlignment = Alignment.TopStart
            ) {
                LiveStreamContent(Modifier.fillMaxSize(), viewModel, snackbarHostState)

                // Declared after the content in the same Box, so the messages are drawn over the
                // video or camera preview.
                androidx.compose.animation.AnimatedVisibility(
                    visible = viewModel.liveStreamChatEnabled
                ) {
                    val configuration = LocalConfiguration.current

                    // Top padding keeps the upper part of the stream clear, with a 55dp minimum.
                    // In portrait, a screen 800dp high gives 800/3 ≈ 266.7dp. In landscape, 400dp
                    // high gives 400/7 ≈ 57.1dp. A screen 900dp wide adds 300dp end padding, which
                    // keeps the messages out of the end third.
                    val paddingAmount: PaddingValues = when (viewModel.liveStreamOrientation) {
                        LiveStreamOrientation.PORTRAIT -> {
                            PaddingValues(
                                top = (configuration.screenHeightDp / 3f)
                                    .dp.coerceAtLeast(55.dp)
                            )
                        }

                        LiveStreamOrientation.LANDSCAPE -> {
                            PaddingValues(
                                top = (configuration.screenHeightDp / 7f)
                                    .dp.coerceAtLeast(55.dp),
                                end = (configuration.screenWidthDp / 3f).dp
                            )
                        }
                    }

                    // The remembered list state is assigned only the first time. The scroll in
                    // onMessageSent reads it from the chat view model, so it must be set before a
                    // message can be sent.
                    if (!viewModel.chatViewModel.isLazyListStateInitialized()) {
                        viewModel.chatViewModel.lazyListState = rememberLazyListState()
                    }
                    Messages(
                        viewModel = viewModel.chatViewModel,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Transparent)
                            .padding(paddingAmount)
                    )
                }
            }
            // Sits outside the weighted box, so it takes its natural height at the bottom of the
            // column.
            AnimatedVisibility(visible = viewModel.liveStreamChatEnabled) {
                val coroutineScope = rememberCoroutineScope()

                UserInput(
                    conversationViewModel = viewModel.chatViewModel,
                    sendMessage = { content -> viewModel.chatViewModel.sendMessage(content) },
                    modifier = Modifier,
                    focusedElevatedColor = MaterialTheme.colorScheme.surface,
                    onMessageSent = {
                        // Scroll back to the first item when a message is sent
                        coroutineScope.launch {
                            // Runs in the composition-bound scope, so the scroll is cancelled if
                            // the input leaves the composition.
                            viewModel.chatViewModel.lazyListState.scrollToItem(0)
                        }
                    }
                )
            }
        }

    }

}

/**
 * Hides the system bars and routes to the watch or create view based on liveStreamMode.
 */
@Composable
fun LiveStreamContent(
    modifier: Modifier = Modifier,
    viewModel: BaseLiveStreamViewModel,
    snackbarHostState: SnackbarHostState
) {
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after each successful composition, making both bars transparent with light
    // icons.
    SideEffect {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false)
        systemUiController.setNavigationBarColor(Color.Transparent, darkIcons = false)
    }
    // Assigned during composition on every recomposition, which keeps the bars hidden while this
    // content is shown.
    systemUiController.isSystemBarsVisible = false

    // Any mode other than WATCH or CREATE renders nothing in the content area.
    when (viewModel.liveStreamMode) {
        LiveStreamMode.WATCH -> {
            WatchLiveStream(
                modifier = modifier,
                viewModel = viewModel
            )
        }

        LiveStreamMode.CREATE -> {
            CreateLiveStream(
                modifier = modifier.fillMaxSize(),
                viewModel = viewModel,
                snackbarHostState = snackbarHostState
            )
        }

        else -> {
            //do nothing
        }
    }
}

@Composable
fun WatchLiveStream(
    modifier: Modifier = Modifier,
    viewModel: BaseLiveStreamViewModel
) {
    // any() on the id string is true only when it has at least one character. Until a video id
    // arrives, neither the orientation lock nor the player is composed.
    if (viewModel.youTubePlayerViewModel.videoId.any()) {
        if (viewModel.liveStreamOrientation == LiveStreamOrientation.LANDSCAPE) {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        } else {
            Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
        YouTubePlayer(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black),
            viewModel = viewModel.youTubePlayerViewModel
        )
    }
}

/**
 * Locks the orientation, then shows the camera preview bound to a camera view model that pushes
 * video to the stream's ingestion address.
 */
@Composable
fun CreateLiveStream(
    modifier: Modifier = Modifier,
    viewModel: BaseLiveStreamViewModel,
    snackbarHostState: SnackbarHostState
) {
    if (viewModel.liveStreamOrientation == LiveStreamOrientation.LANDSCAPE) {
        Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    } else {
        Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }


    val context = LocalContext.current
    val ingestionAddress = viewModel.ingestionAddress
    // Keyed on the ingestion address, so a new camera view model is created only when the address
    // changes. Otherwise the same instance survives recompositions.
    val cameraViewModel = remember(ingestionAddress) {
        DefaultLiveStreamCameraViewModel(
            context,
            ingestionAddress = viewModel.ingestionAddress,
            cameraFacing = viewModel.cameraFacing
        )
    }
    // Copies a facing change, such as one from switchCamera, onto the existing camera view model
    // instead of recreating it. The assignment happens only when the two values differ.
    if (cameraViewModel.cameraFacing != viewModel.cameraFacing) {
        cameraViewModel.cameraFacing = viewModel.cameraFacing
    }
    LiveStreamCameraView(
        modifier = modifier.fillMaxSize(),
        snackbarHostState = snackbarHostState,
        viewModel = cameraViewModel
    )
}
