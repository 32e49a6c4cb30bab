/*
 * Compose UI for the top of a content-detail screen. ContentDetailHeader picks one header variant
 * from the view-model flags. Other functions draw header images with Coil's AsyncImage, the name
 * and subtitle (with a verified badge when the content is verified), and the pieces of a text-post
 * header: owner row, group attribution, image, body text and an overflow menu. View-model
 * interfaces supply flags, URLs, text and navigation, and all styling is read from
 * LocalThemeTemplate. ShowListItemsList writes its scroll state and paging items back into
 * viewModel.contentListItems, so that object holds list state between recompositions. Each
 * text-post function checks showContentDetailTextPostHeader itself, so the caller can compose them
 * unconditionally.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.common.ContentRow
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.lists.ShowContentList
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.BlurTransformation
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters

/**
 * The when takes the first true flag in the order video, text post, large title. Only when all
 * three are false are images drawn. For example, if both showContentDetailHeaderVideo and
 * showContentDetailHeaderLargeTitle are true, the video branch wins and this function emits
 * nothing.
 */
@Composable
fun ContentDetailHeader(viewModel: IContentDetailHeader){
    // Video, text post and large title headers are not drawn here
    when {
        viewModel.showContentDetailHeaderVideo -> {
        }
        viewModel.showContentDetailTextPostHeader -> {
        }
        viewModel.showContentDetailHeaderLargeTitle -> {
        }
        else -> {
            // The same object is passed as both parameters, which compiles only because
            // IContentDetailHeader is a subtype of both IContentDetailHeaderImage and
            // ICollapsableHeader.
            ContentDetailHeaderImages(viewModel = viewModel, collapsableHeader = viewModel)
        }
    }
}

@Composable
fun ContentDetailHeaderImages(viewModel: IContentDetailHeaderImage, collapsableHeader: ICollapsableHeader) {
    val density = LocalDensity.current

    // The box keeps its fixed 189dp height even when showContentHeaderImage is false, so the
    // layout below does not shift when there is no image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(189.dp)
    ) {

        if (viewModel.showContentHeaderImage){
            // Inside ShowContentDetailHeaderImage, fillMaxSize comes before height(234.dp), so the
            // height is held to this box's bounds. The image therefore ends up 189dp tall here.
            ShowContentDetailHeaderImage(viewModel)
        }

    }
}

/**
 * Shows the title with a thick underline, then a subtitle that collapses to three lines.
 */
@Composable
fun ShowContentDetailHeaderLargeTitle(viewModel: IContentDetailHeader,  openDialog: MutableState<Boolean>) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {

        // The column is as wide as its minimum intrinsic width. The Text reports its max-intrinsic
        // (single-line) width even for that query, so the divider, which fills the column, spans
        // exactly the title's text width, capped at the available width.
        Column(
            modifier = Modifier.width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            ) {
            // The title stops at two lines and ends with an ellipsis when longer.
            Text(
                text = viewModel.contentDetailName,
                modifier = Modifier.width(IntrinsicSize.Max),
                color = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleTextStyle
            )

            Divider(modifier = Modifier, thickness = 5.dp, color = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleDividerColor)

        }

        Spacer(modifier = Modifier.padding(vertical = 3.dp))

        // Expand and collapse labels and their colors come from the theme. The trailing lambda
        // renders the text through ContentDetailHeaderExpandableText, with the expandable scope
        // passed as this.
        ExpandableText(
            text = viewModel.contentDetailSubtitle,
            overflowText = LocalThemeTemplate.current.customListDetailTemplate().subtitleOverflowText,
            overflowTextColor = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleSubtitleOverflowColor,
            underflowText = LocalThemeTemplate.current.customListDetailTemplate().subtitleUnderflowText,
            underflowTextColor = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleSubtitleUnderflowColor,
            maxLines = 3,
            onExpanded = { }
        ) { ContentDetailHeaderExpandableText(this) }
    }
  }

/**
 * Binds the header's list items to ShowContentList. Lazy state is created or refreshed on the
 * shared contentListItems object before it is read below.
 */
@Composable
fun ShowListItemsList(
    viewModel: IContentDetailHeader,
    viewModelNavigable: IListContentNavigable,
    viewModelContent: IDisplayContent,
    viewModelRepositories: ISourceRepositories,
    stringResourceProvider: IStringResourceProvider,
    loggInUserProvider: ILoggedInUserProvider,
) {

    // The scroll state is remembered and stored on the view model only while
    // isLazyListStateInitialized() is false. Once it is set, later compositions reuse the stored
    // state.
    if (!viewModel.contentListItems.isLazyListStateInitialized()){
        viewModel.contentListItems.lazyListState = rememberLazyListState()
    }

    // The paging flow is collected again only when doesLazyPagingNeedRecollected() reports it.
    // Otherwise the LazyPagingItems stored earlier are reused.
    if (viewModel.contentListItems.doesLazyPagingNeedRecollected()){

        // Quiz content pages its questions; every other type, for example Type.Post, pages its
        // custom list items.
        val flow = when(viewModel.content.type){
            Type.Quiz -> viewModel.contentListItems.getQuestions()
            else -> viewModel.contentListItems.getCustomListItems()
        }

        viewModel.contentListItems.lazyPagingItems = flow.collectAsLazyPagingItems()
    }

    // These reads come after the conditional assignments above, so they see either the values just
    // stored or the ones kept from earlier.
    val lazyPagingItems = viewModel.contentListItems.lazyPagingItems
    val contentItemsListState = viewModel.contentListItems.lazyListState

    // The parent album id lets the list know which album its rows belong to. The display location
    // is passed as Unspecified.
    ShowContentList(
        viewModel = viewModelNavigable,
        viewModelContentDisplay = viewModelContent,
        viewModelRepositories = viewModelRepositories,
        stringResourceProvider = stringResourceProvider,
        loggInUserProvider = loggInUserProvider,
        lazyPagedItems = lazyPagingItems,
        rowLazyListState = contentItemsListState,
        0,
        parentContentAlbumId = viewModel.content.albumId,
        displayLocation = IDisplayLocation.DisplayLocation.Unspecified
    )
}

/**
 * Draws the header image URL with Crop, which fills the bounds and cuts off whatever overflows. A
 * null contentDescription marks the image as decorative for accessibility services.
 */
@Composable
fun ShowContentDetailHeaderImage(viewModel: IContentDetailHeaderImage,){
    Box(){

        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(data = viewModel.contentDetailHeaderImageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize()
                .height(234.dp),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Layers two copies of the same profile image URL in a 234dp box. The blurred copy fills the
 * background, and a sharp 150dp-tall copy sits centered on top because later Box children draw
 * above earlier ones.
 */
@Composable
fun ShowContentDetailHeaderProfilePhotoView(viewModel: IContentDetailHeader) {


    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(234.dp)
    ) {

        // Inside this 234dp parent, the height(234.dp) in ShowBlurredProfileImage matches the
        // available height exactly.
        ShowBlurredProfileImage(viewModel.contentDetailHeaderProfileImageUrl)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            ShowProfileImage(viewModel.contentDetailHeaderProfileImageUrl)
        }
    }
}

/**
 * Renders the URL through BlurTransformation with crossfade, so the blurred picture fades in once
 * it loads.
 */
@Composable
fun ShowBlurredProfileImage(profileImageUrl: String) {
    Box(){

        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(data = profileImageUrl)
                .transformations(BlurTransformation(LocalContext.current, 20f))
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize()
                .height(234.dp),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * fillMaxWidth fixes the width before size(150.dp), so the image spans the full width and only its
 * height becomes 150dp. FillHeight then scales the picture to that height and centers it
 * horizontally.
 */
@Composable
fun ShowProfileImage(profileImageUrl: String) {
    AsyncImage(
        model = ImageRequest
            .Builder(LocalContext.current)
            .data(data = profileImageUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .size(150.dp),
        contentScale = ContentScale.FillHeight,
    )
}

/**
 * Same request as ShowBlurredProfileImage but with no height modifier, so the image takes whatever
 * size its parent allows.
 */
@Composable
fun ShowBlurredBackgroundImage(profileImageUrl: String) {
    Box(){

        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(data = profileImageUrl)
                .transformations(BlurTransformation(LocalContext.current, 20f))
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Centers the logo-background image, 150dp tall and full width, inside a 234dp box.
 */
@Composable
fun ShowContentDetailHeaderLogoBG(viewModel: IContentDetailHeader,) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(234.dp)
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // zIndex orders drawing only among siblings in the same parent.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(data = viewModel.contentDetailHeaderLogoBackgroundImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .size(150.dp)
                    .zIndex(2f),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * Same layout as ShowContentDetailHeaderLogoBG but with the logo URL, a 230dp box and zIndex 3f.
 */
@Composable
fun ShowContentDetailHeaderLogo(viewModel: IContentDetailHeader,) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp),
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(data = viewModel.contentDetailHeaderLogoImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .size(150.dp)
                    .zIndex(3f),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * Shows the name on one line, centered at 15sp in the theme's generic content color.
 */
@Composable
fun ShowContentDetailHeaderName(
    viewModel: IContentDetailHeader,
) {
    val fontSize = 15.sp
    val color = LocalThemeTemplate.current.genericsTemplate().genericContentColor

    // The when tests the negation, so the true branch is the unverified case. Unverified names are
    // drawn plainly in Black weight; verified names get a trailing icon.
    when(!viewModel.contentIsVerified){
        true -> {
            Text(
                text = viewModel.contentDetailName,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        false -> {

            // appendInlineContent inserts a placeholder under the key "inlineContent", and the map
            // below must use the same key to fill it. The " [icon]" text is the alternate text
            // used when the placeholder cannot be rendered.
            val inlineContentText = buildAnnotatedString {
                append(viewModel.contentDetailName)
                appendInlineContent("inlineContent", " [icon]")
            }

            // The placeholder is 20sp square and vertically centered on the text line. The icon
            // fills that square.
            val inlineContentMap = mapOf(
                "inlineContent" to InlineTextContent(
                    Placeholder(
                        width = 20.sp,
                        height = 20.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_accountverified),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            )

            Text(
                text = inlineContentText,
                modifier = Modifier.fillMaxWidth(),
                color = color,
                fontSize = fontSize,
                textAlign = TextAlign.Center,
                maxLines = 1,
                inlineContent = inlineContentMap
            )
        }
    }
}

/**
 * Shows the subtitle at 9sp, centered, limited to one line.
 */
@Composable
fun ShowContentDetailHeaderSubtitle(
    viewModel: IContentDetailHeader,
) {
    val fontSize = 9.sp
    val color = LocalThemeTemplate.current.genericsTemplate().genericContentColor

    Text(
        text = viewModel.contentDetailSubtitle,
        modifier = Modifier.fillMaxWidth(),
        color = color,
        fontSize = fontSize,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * setResources must run before AppCommonTheme3 so theme lookups can reach the context's resources.
 */
@Preview
@Composable
fun PreviewTextPostHeader(){
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}

/**
 * Draws the text-post owner row and, when the post carries a group attribution, a row for that
 * group beside it. A 10dp gap follows.
 */
@Composable
fun ContentDetailHeaderTextPost(viewModel: IContentHeaderTextPost) {
    if (viewModel.showContentDetailTextPostHeader) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            val context = LocalContext.current
            val iconSize = 8.sp
            val userIconSize = 2.dp
            val textPadding = remember { iconSize * 4 / 3 }
            val verticalSpace = 7.dp
            // user comes from contentOwner. Its id, photo, full name and handle feed the row, and
            // clicking it opens that profile.
            val user = viewModel.contentOwner

            // weight(1f) lets this row share the Row's width with the attribution row. When both
            // are shown, each gets half.
            UserRow(
                modifier = Modifier
                    .weight(1f),
                accountId = user.id,
                photoUrl = user.photoUrl,
                userName = user.fullname(),
                userHandle = user.handle,
                iconHeight = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostUserRowIconSize,
                topNameHandleTextSize = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostUserRowTopTextSize,
                bottomNameHandleTextSize = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostUserRowBottomTextSize,
                userNameMaxLines = 3,
                contentPadding = PaddingValues(),
                onClick = { userId: Long ->
                    if (userId != -1L) viewModel.navigationSettings.toProfile(userId)
                },
                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                content = {
                    ShowTimestamp(

                        timestampString = viewModel.content.timeAgo(context),
                        modifier = Modifier.padding(start = 5.dp),
                    )
                },
            )

            // The attribution row appears only when activityMetaData is non-null, isValid()
            // returns true, originalContent is non-null, and its album type maps to a type that
            // isTypeOf(Type.Group). A null attribution makes ?.isValid() == true false.
            val attribution = viewModel.content.activityMetaData

            if (attribution?.isValid() == true && attribution.originalContent != null) {

                if (Content.CREATOR.getTypeFromContentType(attribution.originalContent!!.albumType).isTypeOf(Type.Group)) {

                    // Null display name, cover URL or album type fall back to "". The type string
                    // is capitalized with the current locale, so "group" becomes "Group".
                    ContentRow(
                        contentId = attribution.originalContent!!.albumId,
                        contentName = attribution.originalContent!!.displayName ?: "",
                        coverArtUrl = attribution.originalContent!!.fullUrl ?: "",
                        contentType = attribution.originalContent!!.albumType?.capitalize(Locale.current) ?: "",
                        modifier = Modifier
                            .weight(1f),
                        iconHeight = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostAttributionRowIconSize,
                        titleFontSize = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostAttributionRowTopTextSize,
                        typeFontSize = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostAttributionRowBottomTextSize,
                        contentNameMaxLines = 3,
                        contentPadding = PaddingValues(),
                        onClick = {
                            contentId ->
                            if (contentId != -1L) viewModel.navigationSettings.toContentDetail(ContentDetailParameters(contentId))

                        },
                        content = {
                            Icon(
                                modifier = Modifier.size(16.dp),
                                tint = Color(android.graphics.Color.parseColor("#B1B1B1")),
                                painter = painterResource(id = R.drawable.ic_group),
                                contentDescription = null)
                        },
                    )
                }
            }
        }
        // This spacer sits inside the if, so the 10dp gap is added only when the text-post header
        // is shown.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun ContentDetailHeaderTextPostImage(viewModel: IContentHeaderTextPost) {
    // isBlank treats empty and whitespace-only URLs alike, so neither produces an image box.
    if (viewModel.showContentDetailTextPostHeader && !viewModel.content.detailImage.isBlank()){
        // The height is held between 1dp and 280dp. Fit keeps the whole image visible within that
        // range, so tall images are scaled down.
        Box(modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 1.dp, max = 280.dp),
            contentAlignment = Alignment.Center
        ) {

            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(data = viewModel.content.detailImage)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 1.dp, vertical = 0.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Shows the post description in the theme's text-post style.
 */
@Composable
fun ContentDetailHeaderTextPostText(viewModel: IContentHeaderTextPost) {
    if (viewModel.showContentDetailTextPostHeader){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the description all the row width left after the 20dp horizontal
            // padding, so long text wraps instead of overflowing.
            Text(
                text = viewModel.content.description,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostTextStyle
            )
        }
    }
}

/**
 * An overflow button whose tap opens an options dialog for posts.
 */
@Composable
fun TextPostOverflow(modifier: Modifier = Modifier, viewModel: IContentHeaderTextPost){
    val context = LocalContext.current
    // The labels are resolved during composition because stringResource is composable and cannot
    // be called inside onClick.
    val cancelText = stringResource(id = R.string.cancel)
    val flagText = stringResource(id = R.string.flag_group)
    val deleteText = stringResource(id = R.string.delete)

    IconTextButton(
        modifier = modifier,
        iconRes = R.drawable.icn_more_on,
        textValue = "",
        onClick = {
            when(viewModel.content.type){
                Type.Post -> {
                    Utility.showBasicOptionsDialog(
                        context = context,
                        dismissText = cancelText,
                        buttons = {
                            TextPostOverflowContent(viewModel, flagText, deleteText, context)()
                        }
                    )
                }
                else -> {}
            }
        },
        textSize = 9.sp
    )
}

@Preview
@Composable
fun PreviewContentDetailHeader(){
    val context = LocalContext.current
    // As in PreviewTextPostHeader, resources are set before the theme is applied.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}
