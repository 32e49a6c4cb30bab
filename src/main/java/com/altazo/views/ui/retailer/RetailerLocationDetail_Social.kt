/*
 * Draws a retailer location's social bar: a row of favorite, share and like buttons followed by a
 * rating row. One view model supplies the visibility flags, counts and click actions, and a second
 * one is passed only to the rating row. The whole bar appears only when social interactions are
 * enabled, and each button also has its own flag. Clicks send the composition's Android context
 * and the current content to the view model.
 */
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailSocialInteractions

@Composable
fun RetailerLocationDetailSocial(
    modifier: Modifier = Modifier,
    viewModel: IRetailerLocationDetailSocialInteractions,
    viewModel2 : IContentRateable
) {
    // The template and context are read here, in composable scope, because the click lambdas below
    // run outside composition and cannot read composition locals themselves.
    val template = LocalThemeTemplate.current.socialButtonsTemplate()
    val context = LocalContext.current

    // When this is false nothing is emitted, so the caller's modifier takes no effect.
    if (viewModel.showSocialInteractions) {

        Row(
            modifier = modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Buttons are added left to right in the order favorite, share, like, with 10dp
            // between them. Only the ones whose flag is set take up space.
            if (viewModel.showFavoriteButtonContent) {

                // The count is turned into a string so both branches below yield text. A count of
                // 12 shows "12", or "" when counts are hidden.
                val favoriteCount = "${viewModel.content.favoriteCount}"
                val favoriteText = if (viewModel.hideStatCounts) "" else favoriteCount

                // A tap hands the loaded content to the view model's favorite action. The share and
                // like buttons below work the same way.
                IconTextButton(
                    painter = template.likeButtonIconUnpressed,
                    iconTintColor = template.likeButtonIconUnpressedColor,
                    checkedPainter = template.likeButtonIconPressed,
                    isChecked = viewModel.content.isFavorite,
                    checkedIconTintColor = template.likeButtonIconPressedColor,
                    textValue = favoriteText,
                    textBackgroundColor = Color.Transparent,
                    onClick = {
                        viewModel.performFavorite(context, viewModel.content)
                    }
                )
            }

            if (viewModel.showShareButtonContent) {

                // The share count comes straight from the view model and not from the content.
                val sharedCount = viewModel.sharedCount
                val sharedText = if (viewModel.hideStatCounts) "" else sharedCount

                IconTextButton(
                    painter = template.shareButtonIconUnpressed,
                    iconTintColor = template.shareButtonIconUnpressedColorNeutral,
                    textValue = sharedText,
                    textBackgroundColor = Color.Transparent,
                    onClick = {
                        viewModel.performShare(context, viewModel.content)
                    }
                )
            }

            if (viewModel.showLikeButtonContent) {

                // The checked state for this button comes from the view model's isLiked, not from
                // the content.
                val likeCount = viewModel.likeCount
                val likeText = if (viewModel.hideStatCounts) "" else likeCount

                IconTextButton(
                    painter = template.favoriteButtonIconUnpressed,
                    iconTintColor = template.favoriteButtonIconUnpressedColor,
                    checkedPainter = template.favoriteButtonIconPressed,
                    isChecked = viewModel.isLiked,
                    checkedIconTintColor = template.favoriteButtonIconPressedColor,
                    textValue = likeText,
                    textBackgroundColor = Color.Transparent,
                    onClick = {
                        viewModel.performLikeUnlike(context, viewModel.content)
                    }
                )
            }

            // The weight of 1f gives this box all the width left after the buttons. The child's
            // own CenterEnd alignment overrides the box's TopStart, so the rating sits at the
            // row's right end.
            Box(
                Modifier
                    .fillMaxHeight()
                    .weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                RatingRow(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    viewModel = viewModel2
                )
            }

        }

    }
}
