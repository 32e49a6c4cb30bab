/*
 * Renders a topic detail screen in Jetpack Compose, driven throughout by a
 * BaseTopicDetailViewModel. TopicDetailView starts a refresh and shows or hides a progress
 * indicator from showLoadingDialog, then passes control through TopicDetailViewContent to
 * TopicDetailUi, which adds swipe-to-refresh and shows the body only after hasBeenLoadedOnce.
 * TopicDetailInternal lays out the search bar, the paged asset list and a themed Surface around
 * TopicDetailColumn, and writes the measured constraints back into the view model. The view model
 * is shared state: composables store lazyListState, lazyPagingItems and maximumConstraints in it,
 * and showTopicList reads maximumConstraints and the "Tabs" collapsable to size its list.
 * renderTopicPostContent picks one widget per post content type and marks an item completed when
 * playback ends after it has started.
 */
package com.altazo.views.ui.topic

import android.app.DownloadManager
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.android.exoplayer2.Player
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.video.youtube.DefaultYouTubePlayerViewModel
import com.altazo.common.compose.ui.video.youtube.YouTubePlayer as YouTubePlayerComposable
import com.altazo.common.help.FileHelp
import com.altazo.common.help.ToastHelp
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.video.AudioPlayer
import com.altazo.views.ui.video.AudioPlayerListener
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.video.VimeoPlayer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import kotlin.random.Random

/**
 * Entry composable for the screen. It runs the initial refresh, keeps the progress indicator in
 * step with showLoadingDialog, and then always composes the content, whether or not loading is
 * still in progress.
 */
@Composable
fun TopicDetailView(viewModel: BaseTopicDetailViewModel, composer: AppBarComposer?) {

    // The key is a constant string, so refresh runs once when this composable enters composition,
    // not on each recomposition. It runs again only if the composable leaves composition and comes
    // back.
    LaunchedEffect("topic_detail") {
        viewModel.refresh()
    }


    // This check sits directly in composition, not in an effect. Each recomposition therefore
    // repeats the show or hide call for the current Context, for as long as showLoadingDialog
    // keeps its value.
    if (viewModel.showLoadingDialog) {
        Utility.showIndeterminateProgress(LocalContext.current)
    } else {
        Utility.hideIndeterminateProgress(LocalContext.current)
    }

    // Content is composed even while the progress indicator is up. What it shows is then decided
    // by hasBeenLoadedOnce inside TopicDetailUi.
    TopicDetailViewContent(viewModel, composer)
}

/**
 * Runs the app-bar step before the body. The composer may be null; it is only forwarded.
 */
@Composable
fun TopicDetailViewContent(
    viewModel: BaseTopicDetailViewModel,
    composer: AppBarComposer?
) {
    AssignAppComposer(model = viewModel, composer)
    TopicDetailUi(viewModel)
}

@Composable
private fun AssignAppComposer(
    model: BaseTopicDetailViewModel,
    composer: AppBarComposer? = null
) {
}

/**
 * Binds the pull indicator to isRefreshing and sends the pull gesture to the same refresh() used
 * at startup. Until hasBeenLoadedOnce is true the container is empty, so the first load shows only
 * the progress indicator. On later refreshes the existing content stays on screen under the
 * indicator.
 */
@Composable
fun TopicDetailUi(viewModel: BaseTopicDetailViewModel) {

    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.isRefreshing),
        onRefresh = { viewModel.refresh() }
    ) {
        if (viewModel.hasBeenLoadedOnce) {
            TopicDetailInternal(viewModel)
        }
    }
}


/**
 * Builds the body inside BoxWithConstraints, so the size available to the screen can be stored on
 * the view model and used by the list sizing in showTopicList.
 */
@Composable
fun TopicDetailInternal(
    viewModel: BaseTopicDetailViewModel,
) {
    rememberCoroutineScope()
    BoxWithConstraints {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This list state is remembered locally and goes only to TopicDetailColumn. It is a
            // separate object from the lazyListState kept on the view model.
            val scrollState = rememberLazyListState()
            // 15.dp of horizontal padding on each side, used for the scrolling content. For
            // example, a 360.dp wide screen leaves 330.dp for that content.
            val pagePadding = 15.dp
            val pageContentPadding = PaddingValues(horizontal = pagePadding)

            // The view model's list state is created only if it is not yet set. Once it exists,
            // the same object is reused on later compositions for as long as the view model lives,
            // so the scroll position survives.
            if (!viewModel.isLazyListStateInitialized())
                viewModel.lazyListState = rememberLazyListState()

            // The flow stays collected while the pager exists. assetFlow builds a new flow on each
            // read, so it is remembered per pager, and collectAsLazyPagingItems returns the same
            // LazyPagingItems for the same flow. When the view model flags it, the SideEffect
            // clears that flag after the composition commits.
            if (viewModel.isAssetPagerInitialized) {
                viewModel.lazyPagingItems = remember(viewModel.assetPager) { viewModel.assetFlow }.collectAsLazyPagingItems()
                if (viewModel.doesLazyPagingNeedRecollected()) SideEffect {
                    viewModel.setLazyPagingItemsRecomposed()
                }
            }

            // The search bar and filter appear only for Topic and TopicCategory content. Every
            // other type falls to the empty branch and shows the content without them.
            when (viewModel.content.type) {
                Type.TopicCategory, Type.Topic -> {
                    SearchBarAndFilter(
                        viewModel = viewModel
                    )
                }
                else -> {}
            }

            // Both colors come from the theme's topic detail template. Content inside
            // TopicDetailColumn therefore gets topicDetailContentColor as its default content
            // color.
            Surface(
                color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailSurfaceColor,
                contentColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailContentColor
            ) {
                // TopicDetailColumn returns a composable function. The trailing () calls it at
                // once, so its content is emitted inside this Surface.
                TopicDetailColumn(
                    state = scrollState,
                    viewModel = viewModel,
                    scrollHorizontalPaddingValues = pageContentPadding
                )()
            }
        }

        // Assigned during composition from the current constraints, so it changes whenever the
        // available size changes. topicListItems passes this view model as the collapsable header,
        // and showTopicList reads maxHeight from this value.
        viewModel.maximumConstraints = constraints
    }

}

/**
 * Shows the content's cover image in a full-width box whose height is the template's header image
 * height.
 */
@Composable
fun HeaderImage(
    viewModel: BaseTopicDetailViewModel
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailHeaderImageHeight),
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        // coverImageSafe is handed to Coil as the request data, with a crossfade when the image
        // arrives.
        val imageRequest = ImageRequest.Builder(context)
            .data(viewModel.content.coverImageSafe)
            .crossfade(true)
            .build()
        // The image fills the box height, and Crop scales it until the area is covered. Whatever
        // overflows is cut off around the centre, so a wide image loses its left and right edges.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier =
            Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxHeight()
                .align(alignment = Alignment.Center),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Draws up to four buttons in one evenly spaced row: like, share, comment and favorite. Each
 * button has its own show flag, and none are drawn when showSocialInteractions is false. Icon and
 * text sizes default to the theme's icon-text button template.
 */
@Composable
fun SocialButtons(
    modifier: Modifier = Modifier,
    socialViewModel: ITopicSocialButtons,
    navigationSettings: MasterNavigationSettings,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    isListItem: Boolean
) {
    val theme = LocalThemeTemplate.current.socialButtonsTemplate()
    // This Context is captured here and passed to every perform call in the click handlers below.
    val context = LocalContext.current
    // This is the master switch: when it is false the row is never composed, whatever the
    // individual show flags say.
    if (socialViewModel.showSocialInteractions) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 5.dp of padding on every side of each button. Each button therefore takes 10.dp more
            // in both width and height than its content.
            val buttonPadding = 5.dp
            val buttonPaddingStyle = PaddingValues(all = buttonPadding)
            //region Like
            if (socialViewModel.showLikeButtonContent) {
                // With hideStatCounts set, the button gets an empty text value. Otherwise the
                // count is converted to text, so a likeCount of 12 becomes "12".
                val likeCount = if (socialViewModel.hideStatCounts) "" else socialViewModel.content.likeCount.toString()
                // The painter and tint switch between the pressed and unpressed forms according to
                // isLiked. The click only calls performLikeUnlike, so the checked look changes
                // only once the view model updates isLiked.
                IconTextButton(
                    painter = theme.likeButtonIconUnpressed,
                    checkedPainter = theme.likeButtonIconPressed,
                    isChecked = socialViewModel.isLiked,
                    textValue = likeCount,
                    onClick = {
                        socialViewModel.performLikeUnlike(context, socialViewModel.content)
                    },
                    paddingValues = buttonPaddingStyle,
                    iconTintColor = theme.likeButtonIconUnpressedColor,
                    checkedIconTintColor = theme.likeButtonIconPressedColor,
                    textColor = theme.likeButtonIconTextColor,
                    iconSize = iconSize,
                    textSize = textSize
                )
            }
            //endregion Like
            //region Share
            if (socialViewModel.showShareButtonContent) {
                // The same rule as the like count: an empty string when hideStatCounts is set,
                // otherwise the share count as text.
                val shareCount = if (socialViewModel.hideStatCounts) "" else socialViewModel.content.shareCount.toString()
                // Share has no checked state or pressed painter, so it always draws the unpressed
                // icon with the neutral tint.
                IconTextButton(
                    painter = theme.shareButtonIconUnpressed,
                    textValue = shareCount,
                    onClick = {
                        socialViewModel.performShare(context, socialViewModel.content)
                    },
                    paddingValues = buttonPaddingStyle,
                    iconTintColor = theme.shareButtonIconUnpressedColorNeutral,
                    textColor = theme.shareButtonIconTextColor,
                    iconSize = iconSize,
                    textSize = textSize
                )
            }
            //endregion Share
            //region Comment
            if (socialViewModel.showCommentButtonContent) {
                // The same rule as the like count: an empty string when hideStatCounts is set,
                // otherwise the comment count as text.
                val commentCount = if (socialViewModel.hideStatCounts) "" else socialViewModel.content.commentCount.toString()
                // isChecked is fixed at false. On click, performComment runs first, then
                // navigation opens comments for this content's albumId and the model's section,
                // with Type.Undefined as the type.
                IconTextButton(
                    painter = theme.commentButtonIconUnpressed,
                    isChecked = false,
                    textValue = commentCount,
                    onClick = {
                        socialViewModel.performComment(context, socialViewModel.content)
                        navigationSettings.toComments(
                            CommentsParameters(
                                socialViewModel.content.albumId,
                                socialViewModel.section,
                                Type.Undefined
                            )
                        )
                    },
                    paddingValues = buttonPaddingStyle,
                    iconTintColor = theme.commentButtonIconUnpressedColorNeutral,
                    textColor = theme.commentButtonIconTextColor,
                    iconSize = iconSize,
                    textSize = textSize
                )
            }
            //endregion Comment
            //region Favorite
            if (socialViewModel.showFavoriteButtonContent) {
                // The same rule as the like count: an empty string when hideStatCounts is set,
                // otherwise the favorite count as text.
                val favoriteCount = if (socialViewModel.hideStatCounts) "" else socialViewModel.content.favoriteCount.toString()
                // Works like the like button: the pressed painter and tint follow isFavorited, and
                // the click only calls performFavorite.
                IconTextButton(
                    modifier = Modifier,
                    painter = theme.favoriteButtonIconUnpressed,
                    checkedPainter = theme.favoriteButtonIconPressed,
                    isChecked = socialViewModel.isFavorited,
                    textValue = favoriteCount,
                    onClick = {
                        socialViewModel.performFavorite(context, socialViewModel.content)
                    },
                    paddingValues = buttonPaddingStyle,
                    iconTintColor = theme.favoriteButtonIconUnpressedColor,
                    checkedIconTintColor = theme.favoriteButtonIconPressedColor,
                    textColor = theme.favoriteButtonIconTextColor,
                    iconSize = iconSize,
                    textSize = textSize
                )
            }
            //endregion Favorite
        }
    }

}


/**
 * Stacks the title, the rating row and a divider, with fixed spacers between them, all across the
 * full width.
 */
@Composable
fun TopicDetailTitleAndRating(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // An empty Spacer with 5.dp of vertical padding is 10.dp tall, because the padding is
        // applied at both top and bottom.
        Spacer(modifier = Modifier.padding(vertical = 5.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The title takes the whole padded row through weight 1f, so centring is across the
            // full row. Titles longer than two lines are cut off with an ellipsis.
            Text(
                text = viewModel.content.title,
                modifier = Modifier.weight(weight = 1f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.topicDetailTemplate().topicDetailTitleTextStyle
            )
        }

        Spacer(modifier = Modifier.padding(vertical = 5.dp))

        // The rating row gets the same horizontal padding as the title, so both line up.
        topicDetailStats(viewModel, paddingValues)

        Spacer(modifier = Modifier.padding(vertical = 5.dp))

        // The divider is inset 50.dp from each side. On a 400.dp wide column it spans 300.dp and
        // is 4.dp thick.
        Divider(
            modifier = Modifier.padding(horizontal = 50.dp),
            color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailTitleDividerColor,
            thickness = 4.dp
        )

        // 15.dp of vertical padding gives a 30.dp gap before whatever comes next.
        Spacer(modifier = Modifier.padding(vertical = 15.dp))

    }
}

/**
 * Composes nothing when the description is empty. Otherwise it shows the description on a surface
 * with the template's background color, padded by the given values.
 */
@Composable
fun topicDetailDetails(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues) {

    if (viewModel.content.description.isNotEmpty()) {

        Surface(color = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionBackgroundColor) {

            Column(modifier = Modifier
                .fillMaxWidth()
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                ) {
                    // The description is collapsed to 3 lines. TopicDetailResultText is
                    // passed as the trailing content of the expandable text.
                    ExpandableText(
                        text = viewModel.content.description,
                        overflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionOverflowText,
                        underflowText = LocalThemeTemplate.current.topicDetailTemplate().topicDetailDescriptionUnderflowText,
                        onExpanded = { },
                        maxLines = 3
                    ) {
                        // this is the receiver of ExpandableText's trailing lambda, and it is
                        // handed on to TopicDetailResultText.
                        TopicDetailResultText(this)
                    }
                }
            }

        }
    }
}

/**
 * Centres RatingRow inside a padded, full-width row. The whole view model is passed in, and
 * RatingRow reads what it needs from it.
 */
@Composable
fun topicDetailStats(viewModel: BaseTopicDetailViewModel, paddingValues: PaddingValues) {
    //region Rating Row
    Row(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RatingRow(
            viewModel = viewModel
        )
    }
    //endregion Rating Row
}

/**
 * Gives the nested topicListItems holder its own list state, separate from the screen's. It then
 * renders topicListItemsFull through showTopicList, with the view model acting as the collapsable
 * header.
 */
@Composable
fun topicListItems(
    viewModel: BaseTopicDetailViewModel,
    paddingValues: PaddingValues
) {
    // This is created only once per holder, so the scroll position of this list survives
    // recomposition while the view model lives.
    if (!viewModel.topicListItems.isLazyListStateInitialized())
        viewModel.topicListItems.lazyListState = rememberLazyListState()

    showTopicList(viewModel, viewModel, viewModel.topicListItemsFull, viewModel.topicListItems.lazyListState)
}

/**
 * Paging version of the list. It composes nothing unless hasItems accepts itemCount, and otherwise
 * gives the LazyColumn an exact height rather than a maximum.
 */
@Composable
fun showTopicList(
    viewModel: BaseTopicDetailViewModel,
    collapsableHeader: ICollapsableHeader,
    lazyPagingItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
) {

    // LocalDensity is read only when there are items, because it is needed only to convert the
    // header height for sizing.
    if (hasItems(lazyPagingItems.itemCount)) {
        val density = LocalDensity.current
        // The maxHeight pixel value is converted to dp through density, and the "Tabs"
        // collapsable height is subtracted from it to give the list height.
        val collapsableHeaderHeightDp = with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() }
        val tabsCollapsable = collapsableHeader.getCollapsable("Tabs")
        // For example, a maxHeight of 2000px at density 2.5 is 800.dp. With a Tabs height of
        // 56.dp, the column becomes exactly 744.dp tall, even if its rows need less.
        val listModifierHeight = collapsableHeaderHeightDp - tabsCollapsable.collapsableHeight

        LazyColumn(
            modifier = Modifier
                .height(height = listModifierHeight),
            state = rowLazyListState,
            contentPadding = PaddingValues(if (lazyPagingItems.itemCount > 0) 5.dp else 0.dp),
        ) {
            // Each row calls TopicListItemContent, which returns an item-scope function. That
            // function is then called with this LazyItemScope and the row index.
            items(lazyPagingItems.itemCount) { index ->
                TopicListItemContent(lazyPagingItems = lazyPagingItems, viewModel = viewModel)(this, index)
            }
         }

    }

}

/**
 * In-memory list version, with the same height calculation as the paging version. heightIn(max)
 * only caps the height, so three short rows under a 744.dp cap take just their own height.
 */
@Composable
fun showTopicList(
    viewModel: BaseTopicDetailViewModel,
    collapsableHeader: ICollapsableHeader,
    lazyPagingItems: List<ISourceItem>,
    rowLazyListState: LazyListState
) {

    // Nothing is composed unless hasItems accepts the list size, so an empty list leaves no column
    // and no padding.
    if (hasItems(lazyPagingItems.size)) {
        val density = LocalDensity.current
        // This uses the same sizing as the paging overload: maxHeight converted to dp through
        // density, minus the "Tabs" height, gives the cap.
        val collapsableHeaderHeightDp = with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() }
        val tabsCollapsable = collapsableHeader.getCollapsable("Tabs")
        val listModifierHeight = collapsableHeaderHeightDp - tabsCollapsable.collapsableHeight

        LazyColumn(
            modifier = Modifier
                .heightIn(max = listModifierHeight),
            state = rowLazyListState,
            contentPadding = PaddingValues(if (lazyPagingItems.size > 0) 5.dp else 0.dp),
        ) {
            // Rows come from TopicListItemListContent in the same way as the paging version,
            // indexed by position from 0 to size - 1.
            items(lazyPagingItems.size) { index ->
                TopicListItemListContent(lazyPagingItems = lazyPagingItems, viewModel = viewModel)(this, index)
            }
        }

    }

}

/**
 * Chooses the widget from sourceItem.content_type_id. source supplies the media URLs and metadata,
 * while sourceItem supplies the text, file_name, link and completion progress. Types not listed
 * fall to the empty else branch and show nothing. The incoming modifier goes on the Box, and again
 * on the YouTube player.
 */
@Composable
fun renderTopicPostContent(modifier: Modifier, viewModel: BaseTopicDetailViewModel, source: AssetEntity, sourceItem: ContentDataModel) {
    // Read once from the theme, so the HTML text and the call-to-action button content share the
    // same color.
    val defaultTextColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostContentTextColor

    val context = LocalContext.current
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when(sourceItem.content_type_id) {
            ContentType.TEXT -> {
                // Plain text uses the default text style and the Surface's content color, not
                // defaultTextColor.
                Text(
                    text = sourceItem.text,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The image is centred in a full-width row. Fit keeps the whole picture visible,
            // scaled down if needed to stay within the template's maximum post image height.
            ContentType.IMAGE -> {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    val context = LocalContext.current
                    // Memory caching is turned off for this request. Coil therefore keeps no
                    // decoded copy in memory, and a reload goes back to its other cache layers or
                    // to the network.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(source.imageUrl)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                        .crossfade(true)
                        .build()
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 1.dp, vertical = 0.dp)
                            .sizeIn(maxHeight = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostImageMaxHeight),
                        onSuccess = { },
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center
                    )
                }
            }
            // An Android TextView is used so HTML spans and tappable links work.
            // FROM_HTML_MODE_LEGACY turns the markup into spans, and Linkify.ALL adds links for
            // bare web addresses, email addresses and phone numbers.
            ContentType.HTML_TEXT -> {
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {

                            // The text is set inside factory, which AndroidView runs when it
                            // creates the TextView, and again in update, so a later change to
                            // sourceItem.text reaches an existing view.
                            this.text = HtmlCompat.fromHtml(sourceItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            // The text color, linksClickable and the movement method are set only
                            // in factory. They stay on the view, so update has to refresh only the
                            // text and the links.
                            this.setTextColor(defaultTextColor.toArgb())
                            this.linksClickable = true
                            LinkifyCompat.addLinks(this, Linkify.ALL)
                            // LinkMovementMethod is what makes the link spans respond to taps;
                            // without it, links would be drawn but would not react.
                            this.movementMethod = LinkMovementMethod.getInstance()


                        }
                    },
                    update = { textView ->
                        textView.text = HtmlCompat.fromHtml(sourceItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        LinkifyCompat.addLinks(textView, Linkify.ALL)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The button shows linkto.title, and maxLines is Int.MAX_VALUE so long titles wrap
            // instead of being cut. A click does nothing when linkto.url is empty. Otherwise the
            // last argument to toInternalBrowser is true unless linkto.value equals
            // Constants.externalUrl ignoring case, and a null value also gives true.
            ContentType.CTA -> {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    GenericPillButtonWithText(
                        modifier = Modifier.padding(PaddingValues(start = 5.dp)),
                        text = sourceItem.linkto.title,

                        iconSize = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonIconSize,
                        contentPadding = PaddingValues(horizontal = 5.dp),
                        iconPlacement = Alignment.End,
                        borderColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonBorderColor,
                        insideColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonContainerColor,
                        contentColor = defaultTextColor,
                        shape = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonShape,
                        textStyle = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostCTAButtonTextStyle,
                        maxLines = Int.MAX_VALUE,
                        onClick = {

                            if (sourceItem.linkto.url.isNotEmpty()) {
                                // Links that aren't marked as external open in the internal browser
                                viewModel.navigationSettings.toInternalBrowser(viewModel.scope, sourceItem.linkto.url, sourceItem.linkto.value?.let { !Constants.externalUrl.contentEquals(it, true) } ?: true)
                            }

                        }
                    )
                }
            }
            // Audio progress follows two steps. Any change in play state moves percent_complete
            // from 0 to 1, and on completion the item is marked completed only if percent_complete
            // is at least 1.
            ContentType.MP3 -> {
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostMp3RowHeight)
                    .padding(horizontal = 40.dp)
                // The row has the template's MP3 row height, with 40.dp of horizontal padding on
                // each side around the player.
                Row(modifier = rowModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    // The key gets a fresh Random.nextInt() suffix every time this branch
                    // recomposes, so it never equals audioUrl and can change between compositions.
                    AudioPlayer(
                        modifier = Modifier,
                        key = source.fullUrl + Random.nextInt(),
                        audioUrl = source.fullUrl,
                        controlsContentPadding = PaddingValues(horizontal = 12.dp),
                        listener = object : AudioPlayerListener() {
                            // Runs on both start and stop, because isPlaying is ignored. Only the
                            // value 0 is changed, so later calls leave the progress as it is.
                            override fun onPlayStateChange(isPlaying: Boolean) {
                                if (sourceItem.percent_complete == 0)
                                    sourceItem.percent_complete = 1
                            }

                            // mediaPlayer is not used. The check depends on percent_complete
                            // having been raised when play began, so a completion with no earlier
                            // play-state change marks nothing.
                            override fun onCompletion(mediaPlayer: MediaPlayer?) {
                                if (sourceItem.percent_complete >= 1) {
                                    viewModel.markAsCompleted(sourceItem)
                                }
                            }
                        }
                    )
                }

            }
            // Hosted video plays through VideoPlayer using source.fullUrl, with autoplay off and
            // controls shown. Progress follows the same two steps as audio.
            ContentType.S3VIDEO -> {
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val orientation = when(BaseComponentActivity.orientationState) {
                        Configuration.ORIENTATION_LANDSCAPE -> 4
                        else -> Configuration.ORIENTATION_LANDSCAPE
                    }

                    val filePath = source.fullUrl
                    VideoPlayer(
                        modifier = Modifier.height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVideoPlayerBackgroundHeight).fillMaxWidth().background(
                            LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVideoPlayerBackgroundColor),
                        key = filePath,
                        videoUrl = filePath,
                        resizeMode = orientation,
                        enableAutoPlay = false,
                        hideControls = false,
                        listener = object : Player.Listener {
                            // The super call runs first. After that, completion needs both the
                            // ended state and percent_complete of at least 1.
                            override fun onPlaybackStateChanged(playbackState: Int) {
                                super.onPlaybackStateChanged(playbackState)
                                if (playbackState == Player.STATE_ENDED && sourceItem.percent_complete >= 1) {
                                    viewModel.markAsCompleted(sourceItem)
                                }
                            }

                            // As with audio, any change in playing state moves percent_complete
                            // from 0 to 1 and leaves other values untouched.
                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                super.onIsPlayingChanged(isPlaying)
                                if (sourceItem.percent_complete == 0)
                                    sourceItem.percent_complete = 1
                            }
                        }
                    )

                }

            }
            // Here file_name is used as the YouTube video id. It seeds the player view model, and
            // the player is composed only when that id is not empty.
            ContentType.VIDEO -> key(sourceItem.file_name) {
                // Keyed on file_name, so a different sourceItem rendered in the same composition
                // slot gets its own view model and player view, with its own videoId.
                val youTubePlayerViewModel = remember(sourceItem.file_name) { DefaultYouTubePlayerViewModel(initialVideoId = sourceItem.file_name, initialAutoPlay = false, initialFullscreen = false) }
                if (youTubePlayerViewModel.videoId.isNotEmpty()) {

                    // Locks to sensor landscape or sensor portrait, depending on the orientation
                    // state at composition. The device can still turn between the two landscape or
                    // the two portrait directions, but not switch between them.
                    if (BaseComponentActivity.orientationState == Configuration.ORIENTATION_LANDSCAPE) {
                        Utility.LockScreenOrientation(orientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    } else {
                        Utility.LockScreenOrientation(orientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    }
                    YouTubePlayerComposable(
                        modifier = modifier.fillMaxSize().background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostYouTubePlayerBackgroundColor),
                        viewModel = youTubePlayerViewModel,
                        listener = object : YouTubePlayerListener{
                            override fun onApiChange(youTubePlayer: YouTubePlayer) {
                                TODO("Not yet implemented")
                            }

                            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                                TODO("Not yet implemented")
                            }

                            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {

                            }

                            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
                                TODO("Not yet implemented")
                            }

                            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
                                TODO("Not yet implemented")
                            }

                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                TODO("Not yet implemented")
                            }

                            // Only ENDED and PLAYING do anything, following the same two-step
                            // progress rule as audio and hosted video. Every other state has an
                            // empty branch, so the when covers each enum value.
                            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                                when(state) {
                                    PlayerConstants.PlayerState.ENDED -> {
                                        if (sourceItem.percent_complete >= 1) {
                                            viewModel.markAsCompleted(sourceItem)
                                        }
                                    }
                                    PlayerConstants.PlayerState.PLAYING -> {
                                        if (sourceItem.percent_complete == 0)
                                        sourceItem.percent_complete = 1
                                    }
                                    PlayerConstants.PlayerState.BUFFERING -> {

                                    }
                                    PlayerConstants.PlayerState.PAUSED -> {

                                    }
                                    PlayerConstants.PlayerState.UNKNOWN -> {

                                    }
                                    PlayerConstants.PlayerState.UNSTARTED -> {

                                    }
                                    PlayerConstants.PlayerState.VIDEO_CUED -> {

                                    }
                                }
                            }

                            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                                TODO("Not yet implemented")
                            }

                            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                                TODO("Not yet implemented")
                            }

                            override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
                                TODO("Not yet implemented")
                            }

                        },
                    )
                }

            }
            // The clickable is disabled when file_name is empty. Otherwise a tap parses file_name
            // as a URI and queues a DownloadManager download into the public Downloads directory,
            // under the name FileHelp takes from the URI. The notification stays visible after
            // completion, and a toast tells the user to check it.
            ContentType.PDF -> {
                val columnModifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = !sourceItem.file_name.isEmpty(),
                        onClick = {

                            val downloadUrl = sourceItem.file_name
                            LogCat.e("Topic Post Detail", "downloading $downloadUrl")

                            val uri = Uri.parse(downloadUrl)

                            val downloadFileName = FileHelp.extractFileNameWithExtension(context, uri)

                            val request = DownloadManager.Request(uri)
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName)
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            request.allowScanningByMediaScanner()
                            // get dm system service
                            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            downloadManager.enqueue(request)
                            ToastHelp.textShort(com.altazo.app_default_views.R.string.message_check_notification_download)

                        }
                    )
                Column(modifier = columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The template's PDF icon is force-unwrapped, so this branch needs the theme
                    // to supply topicDetailPostPdfFileIcon; if it is null, composing the branch
                    // throws.
                    Icon(painter = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIcon!!,
                        modifier = Modifier.size(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIconSize),
                        contentDescription = null,
                        tint = LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostPdfFileIconColor
                    )
                    Spacer(modifier = Modifier.padding(vertical = 5.dp))
                    // The item's text appears as a centred caption under the icon, and the whole
                    // column is the tap target.
                    Text(
                        text = sourceItem.text,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }

            }
            // Vimeo takes its URL from the asset's metadataObj() file_name, not from fullUrl. The
            // full metadata object goes to VimeoPlayer with autoplay off, and the column's height
            // wraps the player.
            ContentType.VIMEO -> {
                Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val orientation = when(BaseComponentActivity.orientationState) {
                        Configuration.ORIENTATION_LANDSCAPE -> 4
                        else -> Configuration.ORIENTATION_LANDSCAPE
                    }
                    val metaData = source.metadataObj()
                    val filePath = metaData.file_name

                    VimeoPlayer(
                        modifier = Modifier.wrapContentHeight().fillMaxWidth().background(LocalThemeTemplate.current.topicDetailTemplate().topicDetailPostVimeoPlayerBackgroundColor),
                        key = filePath,
                        videoUrl = filePath,
                        contentDataModel = metaData,
                        resizeMode = orientation,
                        enableAutoPlay = false
                    )
                }

            }
            else -> {}
        }
    }

}
