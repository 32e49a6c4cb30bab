/*
 * Composes the sections of the about part of a content detail screen, each reading one
 * IContentDetailsViewModel. Most sections check a show flag on the view model and compose nothing
 * when it is false, so the view model decides which sections appear. The same model object fills
 * several parameter roles of the shared detail composables, such as social, stats, list and
 * navigation. AssetItem stands apart and renders one content asset according to its type.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.altazo.app_default_views.R
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.video.AudioPlayer
import com.altazo.views.ui.video.VideoPlayer

/**
 * The header of the generic content detail layout: header images (or the profile and logo
 * variants), the large title of lists and quizzes, and the author row of a text post.
 */
@Composable
internal fun AboutHeader(viewModel: IContentDetailsViewModel, openDialog: MutableState<Boolean>) {
    // The header parts stack in a fixed order: the general header, profile photo, logo background,
    // logo and large title, then the text post author row.
    Column(modifier = Modifier.fillMaxWidth()) {
        ContentDetailHeader(viewModel)
        // Each optional header part has its own flag, so several of them can show together.
        if (viewModel.showContentHeaderProfileImage) {
            ShowContentDetailHeaderProfilePhotoView(viewModel)
        }
        if (viewModel.showContentHeaderLogoBackgroundImage) {
            ShowContentDetailHeaderLogoBG(viewModel)
        }
        if (viewModel.showContentHeaderLogoImage) {
            ShowContentDetailHeaderLogo(viewModel)
        }
        // Only the large title receives openDialog, the dialog state shared with the screen.
        if (viewModel.showContentDetailHeaderLargeTitle) {
            ShowContentDetailHeaderLargeTitle(viewModel, openDialog)
        }
        // Composed with no flag check here, after every optional part.
        ContentDetailHeaderTextPost(viewModel)
    }
}

/**
 * The play button of the about video. A tap turns the about video full screen, which the back
 * handler of the screen turns off again.
 */
@Composable
internal fun AboutVideo(viewModel: IContentDetailsViewModel) {
    // When the flag is off nothing is composed, not even an empty strip.
    if (viewModel.showContentDetailAboutVideo) {
        // The play icon is a drawable resource loaded through the image loader and fitted into a
        // 48 dp tall, full-width strip.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data = R.drawable.ic_play_white)
                .crossfade(true)
                .build(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable { viewModel.aboutVideoIsFullScreen = true }
        )
    }
}

/**
 * The name of the content, followed by its time for the types that show it.
 */
@Composable
internal fun AboutTitle(viewModel: IContentDetailsViewModel) {
    // The 15 dp side padding matches ColumnAbout and AssetItem.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(horizontal = 15.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same view model fills both parameters of ContentDetailNamePost.
        ContentDetailNamePost(viewModel, viewModel)
    }
}

/**
 * Social buttons, the stats row and the expandable subtitle.
 */
@Composable
internal fun LazyItemScope.AboutDetails(model: IContentDetailsViewModel, padding: PaddingValues) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The model serves as both the interactions source and the post.
            ContentDetailSocial(interactions = model, post = model)
        }
        // The 7 dp gap is added only when stats show, so no blank space is left when they are
        // hidden.
        if (model.showStats) {
            Spacer(modifier = Modifier.height(7.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The model fills all three roles again.
            ContentDetailStats(viewModel = model, viewModelSocial = model, viewModelTextPost = model)
        }
        // The subtitle item is built from the padding and the model, and its Content is composed
        // inside this column.
        with(ContentDetailSubtitleItem(padding, model)) { Content() }
    }
}

/**
 * The star of a series: icon, name and title, when the VIP block is shown.
 */
@Composable
internal fun AboutVip(model: IContentDetailsViewModel, padding: PaddingValues) {
    // When the VIP block is off, nothing is composed.
    if (model.showContentDetailVIPInfo) {
        Row(
            modifier = Modifier.padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cropped to a circle at 22 dp, with 8 dp of space before the name.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(model.contentDetailAboutVIPIconUrl)
                    .transformations(CircleCropTransformation())
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(22.dp)
            )
            // The name is bold and the title that follows is normal weight, both at 12 sp, with no
            // spacer between them.
            Text(
                text = model.contentDetailAboutVIPName,
                color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = model.contentDetailAboutVIPTitle,
                color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * The items of a list or the questions of a quiz, when the content shows its list.
 */
@Composable
internal fun AboutEpisodes(model: IContentDetailsViewModel, padding: PaddingValues) {
    // When the list is hidden, the padding column is skipped as well.
    if (model.showContentDetailContentList) {
        Column(modifier = Modifier.padding(padding)) {
            // The model fills every view model role, and its string resource and logged-in user
            // providers are passed along.
            ShowListItemsList(
                viewModel = model,
                viewModelNavigable = model,
                viewModelContent = model,
                viewModelRepositories = model,
                stringResourceProvider = model.stringResourceProvider,
                loggInUserProvider = model.loggedInUserProvider,
            )
        }
    }
}

/**
 * The picture of a text post.
 */
@Composable
internal fun AboutGallery(model: IContentDetailsViewModel, padding: PaddingValues) {
    // The image is padded by the caller's values; AboutLinks takes no padding.
    Column(modifier = Modifier.padding(padding)) {
        ContentDetailHeaderTextPostImage(model)
    }
}

/**
 * The text of a text post.
 */
@Composable
internal fun AboutLinks(model: IContentDetailsViewModel) {
    ContentDetailHeaderTextPostText(model)
}

/**
 * One asset of the content: an image, a video, an audio file or a text, by its content type.
 */
@Composable
internal fun AssetItem(item: ContentDataModel) {
    // Every branch shares this modifier, and the video adds a fixed 200 dp height to it.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp, vertical = 5.dp)
    // The checks run in order and the first true one wins, so an image item is never shown as text
    // even when it has text. If no case matches, nothing is composed.
    when {
        item.isImageContentType() -> AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(item.file_path).crossfade(true).build(),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = modifier
        )
        // The file path serves as both the player key and the url, and autoplay is off.
        item.isVideoContentType() -> VideoPlayer(
            modifier = modifier.height(200.dp),
            key = item.file_path,
            videoUrl = item.file_path,
            enableAutoPlay = false
        )
        // Here too, the file path is both the key and the audio url.
        item.isAudioContentType() -> AudioPlayer(
            modifier = modifier,
            key = item.file_path,
            audioUrl = item.file_path
        )
        // Whitespace-only text falls through and renders nothing.
        item.text.isNotBlank() -> Text(
            text = item.text,
            modifier = modifier,
            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * A column holding the about description.
 */
@Composable
internal fun ColumnAbout(modifier: Modifier = Modifier, description: String) {
    // The caller's modifier comes first, then full width and 15 dp side padding.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        // Start-aligned 12 sp text in the theme's generic content colour.
        Text(
            text = description,
            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Start
        )
    }
}
