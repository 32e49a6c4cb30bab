/*
 * Builds the Compose detail screen for one content item. ContentDetailsView gets the Hilt view
 * model and sets up back handling, screen orientation and system bars. It then shows either a
 * full-screen video player or the scrolling detail layout. The detail path goes through
 * ContentDetailContent, which installs app bar actions, and then ContentDetailUI, which shows the
 * header video, a LazyColumn built for the content type, a private-group lock overlay and, on the
 * comments tab, a comment editor. The composables communicate by writing fields on the shared view
 * model (onBack, navigationSettings, typeContentDetailVM, maximumConstraints,
 * aboutVideoIsFullScreen) and by reading BaseComponentActivity.orientationState.
 */
package com.altazo.views.ui.content_detail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.exoplayer2.Player
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_default_views.R
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.darkGray
import com.altazo.common.compose.ui.theme.lightGray
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.app_bar.icon.EditButtonIcon
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentDetailAboutSection
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.providers.LocalTypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.video.VideoPlayerViewModel
import com.altazo.views.ui.video.VideoPlayerViewModelFactory
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentDetailsView(modifier: Modifier = Modifier, navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?) {

    // The view model is scoped by Hilt to the current navigation owner. Every other composable in
    // this file receives it as an interface (IContentDetailsViewModel, IContentDetailAboutSection
    // and so on) rather than as the concrete type.
    val model = hiltViewModel<ContentDetailsViewModel>()

    BackHandler(enabled = true) {
        model.onBack()
    }

    // The controller is used further down to hide or show the status and navigation bars on each
    // recomposition, depending on whether the video is full screen.
    val controller = rememberSystemUiController()
    val context = LocalContext.current
    // The remembered slot keeps the header player view model across recompositions, so the onBack
    // lambda below can release it when leaving the screen.
    val videoPlayer = remember { mutableStateOf<VideoPlayerViewModel?>(null) }
    // The player view model is fetched only once, when a header URL exists and the slot is still
    // empty. It is keyed by that URL, so ContentDetailHeaderVideo's viewModel call with the same
    // key returns this same instance from the same store owner.
    if (model.contentDetailHeaderVideoUrl != null && videoPlayer.value == null) {
        videoPlayer.value = viewModel(modelClass = VideoPlayerViewModel::class.java, factory = VideoPlayerViewModelFactory(model.contentDetailHeaderVideoUrl), key = model.contentDetailHeaderVideoUrl)
    }
    // onBack is reassigned on every recomposition so it captures the current context and player.
    // It restores any saved orientation, releases the player only if it was initialised, and then
    // leaves through navigationSettings.
    model.onBack = {
        model.originalOrientation?.let { Utility.run { context.setOrientation(it) } }
        videoPlayer.value?.let {
            if (it.isPlayerInitialized()) videoPlayer.value?.releasePlayer()
        }
        navigationSettings.onBack()
    }

    // These assignments run on every recomposition, before any child content is composed. The
    // type-specific helper is looked up by contentType and then given the model so it can read its
    // values.
    model.navigationSettings = navigationSettings
    model.typeContentDetailVM = LocalTypeContentDetailVM.current.getTypeContentDetailVmByType(model.contentType)
    model.typeContentDetailVM?.setValues(model)

    // This handler is registered after the one above, so the back dispatcher offers presses to it
    // first. In full screen, a back press closes the about video if it is showing; otherwise it
    // rotates to sensor portrait and leaves the screen open. Outside full screen it navigates
    // back.
    BackHandler(enabled = true) {
        if (model.isFullScreen(BaseComponentActivity.orientationState)) {
            if (model.aboutVideoIsFullScreen == true) {
                model.aboutVideoIsFullScreen = false
            } else {
                // Whatever setOrientation returns is handed to setOriginalOrientation. onBack
                // later passes model.originalOrientation back to setOrientation when leaving.
                model.setOriginalOrientation(Utility.run { context.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) })
            }
        } else {
            model.onBack()
        }
    }

    AppCommonTheme3 {

        // Full screen is decided by the model from the activity-wide orientation state, so
        // rotating the device switches between the two branches below.
        if (model.isFullScreen(BaseComponentActivity.orientationState)) {

            controller.isStatusBarVisible = false
            controller.isNavigationBarVisible = false
            controller.isSystemBarsVisible = false

            FullScreenVideoPlayer(model.fullScreenVideoUrl(), model, videoPlayer.value)

        } else {

            controller.isStatusBarVisible = true
            controller.isNavigationBarVisible = true
            controller.isSystemBarsVisible = true

            // The toMain callback is passed as an empty lambda, and ContentDetailContent does not
            // invoke it.
            ContentDetailContent(
                modifier = modifier.fillMaxSize(),
                model,
                composer = appBarComposer,
                toMain = {}
            )
        }

        // The loading and alert dialogs are composed after both branches, so they draw on top of
        // either the full-screen player or the detail layout.
        model.DefaultLoadingDialogImpl(context)
        model.DefaultAlertDialogImpl(context)
    }
}

/**
 * Plays whichever URL the model reports for full screen. The listener tells an about-video URL
 * apart from the header-video URL by comparing strings, so if the two URLs were equal, only the
 * about-video branch would run.
 */
@Composable
private fun FullScreenVideoPlayer(url: String, viewModel: IContentDetailsViewModel, playerViewModel: VideoPlayerViewModel?) {

    VideoPlayer(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        key = url,
        videoUrl = url,
        listener = object : Player.Listener {

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // For the about video, the listener only mirrors play and pause into
                // aboutVideoIsPlaying. For the header video, every change in playing state,
                // whether starting or pausing, reports the episode as watched.
                if (url == viewModel.contentDetailAboutVideoUrl) {
                    viewModel.aboutVideoIsPlaying = isPlaying
                } else if (url == viewModel.contentDetailHeaderVideoUrl) {
                    viewModel.watchedEpisode(viewModel.content)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // When playback ends and a next video exists, the player is rewound and the model
                // is asked to advance. Only this ended-with-next case skips the default listener
                // call.
                if (playbackState == Player.STATE_ENDED) {
                    if (viewModel.hasNextVideo()) {
                        playerViewModel?.player?.seekTo(0)
                        viewModel.playNextVideo()
                    }
                } else {
                    super.onPlaybackStateChanged(playbackState)
                }
            }
        }
    )
}

@Suppress("UNUSED_EXPRESSION")
@Composable
internal fun ContentDetailContent(modifier: Modifier = Modifier, model: IContentDetailsViewModel, composer: AppBarComposer?, toMain: () -> Unit = {}) {
    // The app bar actions are installed before the body is composed, so the edit icon reflects the
    // model's current content type and ownership.
    AssignAppComposer(model = model, composer)
    ContentDetailUI(modifier = modifier, viewModel = model)
}

@Composable
private fun AssignAppComposer(model: IContentDetailsViewModel, composer: AppBarComposer? = null) {
    // Nothing happens when no composer is given. Otherwise rightActions is replaced by a lambda
    // that reads the model each time the app bar composes it.
    composer?.apply {
        rightActions = {
            when (model.contentTypeType) {
                Type.Group -> {
                    // The edit icon appears only when isJoinableOwner is exactly true; null counts
                    // as not the owner. OpenGroupManagement(model) returns a function, which the
                    // trailing () then invokes on click.
                    if (model.content.isJoinableOwner == true) {
                        EditButtonIcon(painter = LocalThemeTemplate.current.groupDetailTemplate().contentDetailGroupEditIcon) { OpenGroupManagement(model)() }
                    }
                }
                Type.Influencer -> {
                    if (model.content.isJoinableOwner == true) {
                        EditButtonIcon(painter = LocalThemeTemplate.current.groupDetailTemplate().contentDetailGroupEditIcon) { OpenInfluencerManagement(model)() }
                    }
                }
                else -> {}
            }
        }
    }
}

@Composable
fun ContentDetailUI(modifier: Modifier = Modifier, viewModel: IContentDetailsViewModel) {

    // The orientation lock is applied only when the flag is exactly true, so a null value leaves
    // rotation free.
    if (viewModel.needsOrientationLockedToPortrait == true) {
        Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
    }

    // onResume is called on every composition of this function, not only once when the screen
    // appears.
    viewModel.onResume()

    viewModel.DefaultPullRefreshBox(modifier = modifier, viewModel = viewModel) {
        // Until the first load finishes, the pull-refresh box has no content, so the layout, pager
        // and tabs are never built from empty data.
        if (viewModel.hasLoadedOnce) {
            Surface(
                modifier = Modifier.imePadding(),
                color = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSurfaceColor,
                contentColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSurfaceContentColor
            ) {
                ContentDetailInternal(viewModel)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ContentDetailInternal(model: IContentDetailsViewModel) {

    val density = LocalDensity.current

    // pageCount is a lambda, so the pager reads contentTabs.size when it needs the count, and tabs
    // added after the first load are still picked up.
    val pagerState = rememberPagerState(initialPage = model.initialLandingPage(), pageCount = { model.contentTabs.size })

    val coroutScope = rememberCoroutineScope()

    // Keyed on pagerState, so collection starts once and keeps running for the life of this
    // composition. Each change of the current page is emitted to the TabScrollReset collector.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect(TabScrollReset(model, coroutScope))
    }

    // This empty constraints box exists only to publish the available constraints to the model on
    // each layout.
    BoxWithConstraints {
        model.maximumConstraints = constraints
    }

    val boxModifier: Modifier = Modifier.fillMaxSize()
    Column(
        modifier = boxModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This flag is shared with AboutHeader, which can open the dialog. Both the OK button and
        // a dismiss close it. The dismiss lambda is remembered per state object, so it is not
        // rebuilt on recomposition.
        val openDialog = remember { mutableStateOf(false) }
        AnimatedVisibility(visible = openDialog.value) {
            AlertDialog(
                onDismissRequest = remember(openDialog) {
                    {
                        openDialog.value = false
                    }
                },
                confirmButton = {
                    TextButton(onClick = { openDialog.value = false }) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                },
                text = {
                    Text(text = model.contentDetailAboutDescription)
                },
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                textContentColor = MaterialTheme.colorScheme.onPrimary,
                tonalElevation = 1.dp,
            )
        }

        // The header video has a fixed portrait height. ContentDetailHeaderVideo composes nothing
        // when the video is hidden or the content is invalid.
        val videoModifier = Modifier
            .height(SharedConstants.VIDEO_DETAIL_PORTRAIT_HEIGHT)
            .fillMaxWidth()
        ContentDetailHeaderVideo(
            modifier = videoModifier,
            viewModel = model
        )

        val listState = rememberLazyListState()

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth().background(color = LocalThemeTemplate.current.contentDetailTemplate().contentDetailScrollViewBgColor),
            state = listState
        ) {
                // Team, Influencer and Undefined types hand the whole list body to their own
                // builders. Team renders nothing when typeContentDetailVM is null, and it requires
                // the model to implement ICollapsableHeader, because the cast throws otherwise.
                when (model.contentTypeType) {
                    Type.Team -> {
                        model.typeContentDetailVM?.let {
                            TeamContentDetail(it, (model as ICollapsableHeader), pagerState, PaddingValues(horizontal = 15.dp))
                        }
                    }
                    Type.Influencer -> {
                        InfluencerContentDetail(model, pagerState, PaddingValues(horizontal = 15.dp))
                    }
                    Type.Undefined -> {
                        CustomContentTypeDetail(model)
                    }
                    else -> {

                        // The default layout is a fixed sequence of items: header, about video,
                        // title, details, VIP, call to action, about block, episodes, gallery,
                        // links, a spacer, one row per asset metadata entry, then the tab bar and
                        // the content of the selected tab.
                        item { AboutHeader(viewModel = model, openDialog = openDialog) }

                        item { AboutVideo(viewModel = model) }

                        item { AboutTitle(viewModel = model) }

                        item { AboutDetails(model = model, padding = PaddingValues(horizontal = 15.dp)) }

                        item { AboutVip(model = model, padding = PaddingValues(horizontal = 15.dp)) }

                        item { with(ContentDetailAboutCtaItem(model)) { Content() } }

                        item {
                            Box(modifier = Modifier.padding(PaddingValues(horizontal = 15.dp))) {
                                ContentDetailAbout(section = model, viewModelMain = model)
                            }
                        }

                        item { AboutEpisodes(model = model, padding = PaddingValues(horizontal = 15.dp)) }

                        item { AboutGallery(model = model, padding = PaddingValues(horizontal = 15.dp)) }

                        item { AboutLinks(model = model) }

                        item { ContentDetailListSpacer() }

                        val assetContentMetaData = model.content.assetContentMetaData
                        items(assetContentMetaData) { metaData ->
                            AssetItem(item = metaData)
                        }

                        item { with(ContentDetailTabsItem(model, pagerState)) { Content() } }

                        // The tab content item receives a lambda that returns this LazyListScope,
                        // so it can refer back to the list it belongs to.
                        item { with(ContentDetailTabContentItem(model, { this@LazyColumn }, pagerState)) { Content() } }
                    }
                }
        }

        // The lock overlay shows only when showTabs is exactly false and isJoinablePrivate is
        // exactly true. The two equal-weight boxes split the leftover height, which centres the
        // icon and text vertically.
        if (model.showTabs == false && model.content.isJoinablePrivate == true) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    Modifier
                        .weight(1f)
                )

                Image(
                    painter = painterResource(id = R.drawable.icn_profile_locked),
                    contentDescription = "Lock",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 5.dp)
                        .size(102.dp)
                )

                Text(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
                    text = stringResource(id = R.string.group_private_text),
                    fontSize = 16.sp, color = MaterialTheme.colorScheme.onPrimary,
                    maxLines = 1
                )

                Box(
                    Modifier
                        .weight(1f)
                )
            }
        }
    }

    // Shown only while the pager is on the index returned for the Comments tab. It is emitted
    // after the Column inside the Surface's box, so it overlays the page, and the bottom alignment
    // pins the editor to the bottom. The model must implement ICommentEditable for the cast to
    // succeed.
    if (pagerState.currentPage == model.findIndexOfTab(ContentDetailTabType.Comments)) {

        val commentModifier = Modifier.fillMaxSize()
        Box(
            modifier = commentModifier,
            contentAlignment = Alignment.BottomCenter
        ) {

            // The focus requester is remembered, so the editor keeps the same requester across
            // recompositions.
            val focusRequester = remember { FocusRequester() }

            CommentEdit(
                viewModelComment = model as ICommentEditable,
                requester = focusRequester
            )
        }
    }
}

@Composable
private fun ContentDetailHeaderVideo(modifier: Modifier = Modifier, viewModel: IContentDetailsViewModel) {
    // The header player is built only when the model wants it shown and the content's isValid()
    // returns exactly true.
    if (viewModel.showContentDetailHeaderVideo && viewModel.content.isValid() == true) {
        val orientation = if (BaseComponentActivity.orientationState == Configuration.ORIENTATION_LANDSCAPE) 4 else 2
        // The same key and factory as in ContentDetailsView, so both places use one shared player
        // view model for the header URL.
        val videoPlayer = viewModel(modelClass = VideoPlayerViewModel::class.java, factory = VideoPlayerViewModelFactory(viewModel.contentDetailHeaderVideoUrl), key = viewModel.contentDetailHeaderVideoUrl)
        VideoPlayer(
            modifier = modifier.background(color = LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor),
            key = viewModel.contentDetailHeaderVideoUrl,
            videoUrl = viewModel.contentDetailHeaderVideoUrl,
            listener = object : Player.Listener {
                // The episode is reported as watched on every change in playing state, including
                // pauses.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    viewModel.watchedEpisode(viewModel.content)
                }

                // Unlike the full-screen listener, this one always calls the default handler
                // first. It then rewinds the shared player and advances only when playback has
                // ended and the model reports a next video.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_ENDED && viewModel.hasNextVideo()) {
                        videoPlayer.player.seekTo(0)
                        viewModel.playNextVideo()
                    }
                }
            }
        )
    }
}

@Composable
fun RowScope.ContentDetailName(viewModel: IContentDetailName){
    // The name renders only when the flag is exactly true. It takes the row's remaining width
    // through weight and truncates with an ellipsis after two lines.
    if (viewModel.showContentDetailName == true) {
        val contentDetailNameTextStyle = LocalThemeTemplate.current.contentDetailTemplate().contentDetailNameTextStyle
        Text(
            text = viewModel.contentDetailName,
            modifier = Modifier.weight(1f),
            style = contentDetailNameTextStyle,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

@Composable
fun RowScope.ContentDetailNamePost(viewModel: IContentDetailName, viewModelAboutSection: IContentDetailAboutSection) {
    if (viewModel.showContentDetailName == true) {
        val contentDetailNameTextStyle = LocalThemeTemplate.current.contentDetailTemplate().contentDetailNameTextStyle
        Text(
            text = viewModel.contentDetailName,
            modifier = Modifier.weight(1f),
            style = contentDetailNameTextStyle,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
    if (viewModelAboutSection.showContentDetailAboutTime == true) {
        val context = LocalContext.current
        Spacer(Modifier.height(10.dp))
        ShowTimestamp(timestampString = viewModelAboutSection.content.timeAgo(context))
    }
}

@Composable
private fun ContentDetailAbout(section: IContentDetailAboutSection, viewModelMain: IContentDetailsViewModel) {

    val context = LocalContext.current

    // The whole block is skipped unless showAboutSection is exactly true. Inside it, each field
    // has its own show flag and renders only when that flag is exactly true.
    if (section.showAboutSection == true) {

        val aboutModifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        Row(
            modifier = aboutModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // When the about video is offered, the row splits into two equal-weight columns: a
            // play icon on the left and the text on the right. Without it, the text column fills
            // the row alone.
            if (section.showContentDetailAboutVideo == true) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(data = R.drawable.ic_play_white)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.CenterHorizontally)
                            .clickable {
                                // Tapping the play icon only sets aboutVideoIsFullScreen. The back
                                // handler in ContentDetailsView resets it to false while in full
                                // screen.
                                section.aboutVideoIsFullScreen = true
                            }
                    )
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {

                if (section.showContentDetailAboutEpisodeNumber == true) {

                    Text(text = section.contentDetailAboutEpisodeNumber,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 3.dp
                            ),
                        color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }

                if (section.showContentDetailAboutText == true) {

                    // Locale.ROOT makes the uppercasing the same on every device, so
                    // locale-specific casing rules do not change the label.
                    Text(text = section.contentDetailAboutText.uppercase(Locale.ROOT),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 3.dp
                            ),
                        color = lightGray,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }

                if (section.showContentDetailAboutTitle == true) {

                    // showAlternateColor switches the title to darkGray; otherwise it uses the
                    // theme's generic content color.
                    Text(text = section.contentDetailAboutTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 3.dp
                            ),
                        color = if (section.showAlternateColor) darkGray else LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                }

                if (section.showContentDetailAboutTime == true) {
                    ShowTimestamp(
                        timestampString = section.content.timeAgo(LocalContext.current)
                    )
                }

                if (section.showContentDetailAboutSubtitle == true) {

                    Text(text = section.contentDetailAboutSubtitle.uppercase(Locale.ROOT),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 7.dp
                            ),
                        color = lightGray,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }

                if (section.showContentDetailVIPInfo == true) {

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The VIP icon URL is loaded by Coil and cropped to a circle, then shown
                        // at a fixed 22 dp.
                        val request = ImageRequest.Builder(LocalContext.current)
                            .data(section.contentDetailAboutVIPIconUrl)
                            .transformations(CircleCropTransformation())
                            .build()

                        AsyncImage(
                            model = request,
                            contentDescription = null,
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .align(Alignment.CenterVertically)
                                .size(22.dp)
                        )

                        Text(
                            text = section.contentDetailAboutVIPName,
                            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                        )

                        Text(
                            text = section.contentDetailAboutVIPTitle,
                            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                    }
                }

                if (section.showContentDetailAboutDescription == true) {
                    Text(
                        text = section.contentDetailAboutDescription,
                        color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                        fontSize = 10.sp,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                    )
                }


                // The call-to-action button reads its label and marker value from the section, but
                // takes the link, scope and navigation from viewModelMain. The two can be
                // different objects.
                if (section.showContentDetailAboutCTAButton == true) {

                    Spacer(Modifier.height(20.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        GenericPillButtonWithText(
                            text = section.contentDetailAboutCTAButtonText,
                            icon = painterResource(
                                id = R.drawable.icn_news_more_menu
                            ),
                            iconSize = 24.dp,
                            iconPadding = PaddingValues(start = 5.dp),
                            iconPlacement = Alignment.End,
                            contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                            insideColor = Color.Transparent,
                            borderColor = Color.Transparent,
                            onClick = {
                                val ctaValue = section.contentDetailAboutCTAValue
                                // only links marked as external are opened outside the in-app browser
                                val openInternally = if (ctaValue != null) !Constants.externalUrl.contentEquals(ctaValue, true) else true
                                viewModelMain.navigationSettings.toInternalBrowser(
                                    viewModelMain.scope,
                                    viewModelMain.contentDetailAboutCTALink,
                                    openInternally
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewAboutSectionSeries() {
    val aboutSection = object : IContentDetailAboutSection {
        override var content: Content
            get() = TODO("Not yet implemented")
            set(value) {}
        override val contentDetailHandleName: String = "@shazaam!"
        override val contentDetailName: String = "Shazaam! Shabaam!"
        override val contentDetailAboutTitle: String = "The Bright Side"
        override val contentDetailAboutSubtitle: String = "Northwind Pictures"
        override val contentDetailAboutDescription: String = "The Bright Side in an internet show produced in association with Northwind Pictures where Jordan tries to find the positives of various negative things in life."
        override val contentDetailAboutVIPName: String = "Jordan Avery"
        override val contentDetailAboutVIPTitle: String = " - star"
        override val contentDetailAboutVIPIconUrl: String = "https://cdn.example/media/2013/11/27/2310312-thumb148.png"
        override val contentDetailAboutText: String = "about"
        override val contentDetailAboutCTAButtonText: String = "Example Site"
        override val contentDetailAboutCTAValue: String = "external"
        override val contentDetailAboutCTALink: String = "https://corp.example"
        override val contentDetailAboutEpisodeNumber: String = "0"
        override val contentDetailAboutVideoUrl: String = ""
        override var aboutVideoIsFullScreen: Boolean = false
        override var aboutVideoIsPlaying: Boolean = false
        override val showAboutSection: Boolean = true
        override val showContentDetailName: Boolean = false
        override val showContentDetailHandleName: Boolean = false
        override val showContentDetailAboutTitle: Boolean = true
        override val showContentDetailAboutSubtitle: Boolean = true
        override val showContentDetailAboutDescription: Boolean = true
        override val showContentDetailVIPInfo: Boolean = true
        override val showContentDetailAboutEpisodeNumber: Boolean = false
        override val showContentDetailAboutText: Boolean = true
        override val showContentDetailAboutTime: Boolean = true
        override val showContentDetailAboutCTAButton: Boolean = true
        override val showContentDetailAboutVideo: Boolean = false
        override val showAlternateColor: Boolean = false
    }
}

@Preview
@Composable
private fun PreviewContentDetailCategory() {
    val context = LocalContext.current
    // Resources are handed to IThemeTemplate through a lambda before AppCommonTheme3 runs, so the
    // theme is set up before ColumnAbout renders the sample description.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        ColumnAbout(modifier = Modifier, description = "asadaf s asd asdf dsf sdf dfs df sdf s")
    }
}
