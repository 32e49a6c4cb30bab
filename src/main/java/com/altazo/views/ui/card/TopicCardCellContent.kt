/*
 * Draws a fixed-height Compose card for one content item, with a cover image on the left and a
 * column of title, description, overflow button and social buttons on the right. Every part reads
 * from the same ICardCellViewModel, whose content type must be both ISourceableContent and
 * IHasTimestamp. Tapping the card calls navigateToContent on the view model. Tapping the overflow
 * button opens an options dialog around WatchlistOptions. Title and description appear only while
 * shouldShowContentIdentification is true.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.ui.topic.SocialButtons

@Composable
fun <T> TopicCardCellContent (
    viewModel: ICardCellViewModel<T>,
    socialViewModel: ITopicSocialButtons,
    showSocialInteractions: Boolean = true
) where T: ISourceableContent, T: IHasTimestamp {
    // Padding comes before clickable, so the outer CARD_PADDING margin is not part of the tap
    // area. Only the bordered surface inside it responds.
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent() },
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.background,
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.outline)
    ) {
        val density = LocalDensity.current
        // The 110dp height bounds the whole card, and the image and the text column split its
        // width through weights.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
        ) {
            CoverImage(
                modifier = Modifier
                    .weight(40f),
                model = viewModel
            )
            // Weights are relative, so 60f against the image's 40f gives the column 60 percent of
            // the row width after non-weighted children are measured.
            Column(
                modifier = Modifier
                    .weight(60f)
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // With weight(1f), the title is measured after the overflow button and takes
                    // only the width that remains. A long title therefore ellipsizes instead of
                    // pushing the button out of the row.
                    TopicIdentification (
                        viewModel = viewModel,
                        identificationTitle = viewModel.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(vertical = 10.dp)
                    )
                    Box (
                        modifier = Modifier.padding(top = 0.dp, end = 0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // sizeIn only caps the button at 30 by 20 dp, so a smaller measured size
                        // is kept.
                        HeaderOverflowButton(
                            modifier = Modifier
                                .sizeIn(maxWidth = 30.dp, maxHeight = 20.dp),
                            viewModel = viewModel
                        )
                    }
                }
                // Inside the Column, weight(1f) gives the description whatever height the title
                // row and social buttons leave. This keeps the social buttons at the bottom of the
                // card.
                TopicDescription(
                    viewModel = viewModel,
                    description = viewModel.description,
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
                // Smaller icon and text sizes and isListItem fit the social row into the compact
                // card height.
                SocialButtons(
                    modifier = Modifier.fillMaxWidth(),
                    socialViewModel = socialViewModel,
                    navigationSettings = viewModel.navigationSettings,
                    iconSize = 14.dp,
                    textSize = 10.sp,
                    isListItem = true
                )
            }
        }
    }
}

/**
 * Loads the cover image with Coil into a box sized by the caller's weight modifier. The image is
 * cropped to fill the box, centred, and clipped to the medium theme shape.
 */
@Composable
private fun <T> CoverImage (
    modifier: Modifier = Modifier,
    model: ICardCellViewModel<T>
) where T: ISourceableContent, T: IHasTimestamp {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The request is built with the composition's Context and crossfades in once loaded. A
        // null contentDescription leaves the image out of accessibility announcements.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(model.contentCoverImageSafe)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            modifier = Modifier
                .clip(shape = MaterialTheme.shapes.medium)
                .onGloballyPositioned { },
            // Lists and news fall back to the zero-state card image
            error = when (model.contentsType) {
                Type.CustomList, Type.News -> painterResource(id = R.drawable.icn_card_zerostate)
                else -> null
            },
            fallback = when (model.contentsType) {
                // Coil uses fallback when the request data is null and error when loading fails.
                // Every type other than CustomList and News passes null for both, so no
                // placeholder painter is set for them.
                Type.CustomList, Type.News -> painterResource(id = R.drawable.icn_card_zerostate)
                else -> null
            }
        )
    }
}

/**
 * Shows the title on a single line with an ellipsis, in the titleSmall style.
 */
@Composable
fun <T> TopicIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier
) where T: ISourceableContent, T: IHasTimestamp {

    // When the flag is false, nothing is emitted and the caller's modifier, including its vertical
    // padding, is not applied. The title row then takes no height.
    if ((viewModel.shouldShowContentIdentification)) {

        Row (
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = identificationTitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Shows up to three lines of description in bodySmall, truncated with an ellipsis.
 */
@Composable
fun <T> TopicDescription(
    viewModel: ICardCellViewModel<T>,
    description: String,
    modifier: Modifier = Modifier
) where T: ISourceableContent, T: IHasTimestamp {

    // The description is gated by the same flag as the title, so the two are always shown or
    // hidden together.
    if ((viewModel.shouldShowContentIdentification)) {

        Row (
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows an icon-only pill button with no text, and its click opens a watchlist options dialog.
 */
@Composable
private fun <T> HeaderOverflowButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>
) where T: ISourceableContent, T: IHasTimestamp {

    // stringResource and LocalContext are composable reads and cannot be called inside the
    // non-composable onClick lambda. They are resolved here during composition and captured by the
    // lambda.
    val context: Context = LocalContext.current
    val cancel = stringResource(id = R.string.cancel)
    // The content is captured at composition time, so the dialog works with the value from the
    // most recent recomposition.
    val c = viewModel.content
    val addToWatchlist = stringResource(R.string.add_to_watchlist)
    val createNewWatchlist = stringResource(id = R.string.create_new_watchlist)
    // RoundedCornerShape(100) rounds the corners by a percentage, giving fully rounded ends. On
    // click, a composable lambda wrapping WatchlistOptions is passed as the dialog's buttons, and
    // the cancel string is used as the dismiss label.
    GenericPillButtonWithText(
        modifier = modifier,
        text = "",
        icon = rememberVectorPainter(Icons.Filled.MoreHoriz),
        contentPadding = PaddingValues(),
        shape = RoundedCornerShape(100),
        borderColor = MaterialTheme.colorScheme.secondary,
        iconTint = MaterialTheme.colorScheme.secondary,
        onClick = {
        val content = @Composable { WatchlistOptions(
            context = context,
            addToWatchlist = addToWatchlist,
            createNewWatchlist = createNewWatchlist,
            viewModel = viewModel,
            c = c
        ) }

        Utility.showBasicOptionsDialog(
            context = context,
            dismissText = cancel,
            buttons = content,
        )
    })
}
