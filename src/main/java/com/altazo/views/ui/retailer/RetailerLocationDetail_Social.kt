package com.altazo.views.ui.retailer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailSocialInteractions

/**
 * Shows favorite, share and like buttons, each behind its own flag, followed by the rating row
 * from viewModel2.
 */
@Composable
fun RetailerLocationDetailSocial(
    modifier: Modifier = Modifier,
    viewModel: IRetailerLocationDetailSocialInteractions,
    viewModel2 : IContentRateable
) {
    val template = LocalThemeTemplate.current.socialButtonsTemplate()
    // Read here because the onClick lambdas are not composable and cannot read LocalContext
    // themselves.
    val context = LocalContext.current

    // When false, nothing is emitted, including the rating row.
    if (viewModel.showSocialInteractions) {

        Row(
            modifier = modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (viewModel.showFavoriteButtonContent) {

                val favoriteCount = "${viewModel.content.favoriteCount}"
                // With hideStatCounts the button still shows, just with empty text instead of the
                // count.
                val favoriteText = if (viewModel.hideStatCounts) "" else favoriteCount

                // A tap casts viewModel to ISocialInteractionInfoProvider and its content to
                // ILikeable, so both must implement those interfaces or the click throws
                // ClassCastException. The share and like buttons below rely on the same cast.
                IconTextButton(
                    iconUnpressed = template.likeButtonIconUnpressed,
                    unpressedColor =  template.likeButtonIconUnpressedColor,
                    iconPressed = template.likeButtonIconPressed,
                    isPressed = viewModel.content.isFavorite,
                    pressedColor = template.likeButtonIconPressedColor,
                    text = favoriteText,
                    showBackground = false,
                    onClick = {
                        (viewModel as ISocialInteractionInfoProvider).performFavorite(context, viewModel.content as ILikeable)
                    }
                )
            }

            if (viewModel.showShareButtonContent) {

                val sharedCount = viewModel.sharedCount
                val sharedText = if (viewModel.hideStatCounts) "" else sharedCount

                IconTextButton(
                    iconUnpressed = template.shareButtonIconUnpressed,
                    unpressedColor =  template.shareButtonIconUnpressedColorNeutral,
                    text = sharedText,
                    showBackground = false,
                    onClick = {
                        (viewModel as ISocialInteractionInfoProvider).performShare(context, viewModel.content)
                    }
                )
            }

            if (viewModel.showLikeButtonContent) {

                val likeCount = viewModel.likeCount
                val likeText = if (viewModel.hideStatCounts) "" else likeCount

                IconTextButton(
                    iconUnpressed = template.favoriteButtonIconUnpressed,
                    unpressedColor =  template.favoriteButtonIconUnpressedColor,
                    iconPressed = template.favoriteButtonIconPressed,
                    isPressed = viewModel.isLiked,
                    pressedColor = template.favoriteButtonIconPressedColor,
                    text = likeText,
                    showBackground = false,
                    onClick = {
                        (viewModel as ISocialInteractionInfoProvider).performLikeUnlike(context, viewModel.content)
                    }
                )
            }

            // Weight 1f gives the box all width left after the buttons, so end alignment reaches
            // the row's right edge.
            Box(
                Modifier
                    .fillMaxHeight()
                    .weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                // This align overrides the box's TopStart, placing the ratings vertically centred
                // at the far end.
                RatingRow(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    rateable = viewModel2
                )
            }

        }

    }
}
