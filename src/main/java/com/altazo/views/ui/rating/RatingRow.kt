/*
 * Draws an optional, clickable star rating whose content comes entirely from an IContentRateable
 * view model and whose look comes from the rating template of the current theme. The view model
 * decides whether anything shows, how many filled, partial and empty stars to draw, and the count
 * text. A tap anywhere on the row is passed to its onClickRating.
 */
package com.altazo.views.ui.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.interfaces.IContentRateable

/**
 * Description: RatingRow - displays a row of stars that graphically represent an interactive rating.
 */
@Composable
fun RatingRow(
    modifier: Modifier = Modifier,
    viewModel: IContentRateable
) {
    // When showRating is false nothing is composed, so the rating takes up no space at all.
    if (viewModel.showRating) {
        val template = LocalThemeTemplate.current.ratingTemplate()

        Row(
            modifier = modifier
                .clickable {
                    // The whole outer row, stars and count text together, forms a single click
                    // target.
                    viewModel.onClickRating()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
//rating
            val sizeOfStar = template.ratingIconSize
            val ratingCount = if (!viewModel.ratingCount.isNullOrEmpty()) viewModel.ratingCount else 0
            // Height is fixed to the icon size, and each star gets 1dp of padding on both sides,
            // so neighbouring stars sit 2dp apart.
            Row(
                Modifier.height(sizeOfStar),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Filled, partial and empty stars are drawn in that order, left to right; for
                // example, counts of 3, 1 and 1 give five icons. A count of zero or less draws no
                // star of that kind.
                for (i in 0 until viewModel.wholeStarsToShow) {
                    Icon(
                        imageVector = template.ratingFilledIcon,
                        contentDescription = "Star",
                        tint = template.ratingIconColor,
                        modifier = Modifier
                            .padding(horizontal = 1.dp)
                            .size(sizeOfStar)
                    )
                }
                for (i in 0 until viewModel.halfStarsToShow) {
                    Icon(
                        imageVector = template.ratingPartialFilledIcon,
                        contentDescription = "Star",
                        tint = template.ratingIconColor,
                        modifier = Modifier
                            .padding(horizontal = 1.dp)
                            .size(sizeOfStar)
                    )
                }
                for (i in 0 until viewModel.emptyStarsToShow) {
                    Icon(
                        imageVector = template.ratingEmptyIcon,
                        contentDescription = "Star",
                        tint = template.ratingIconColor,
                        modifier = Modifier
                            .padding(horizontal = 1.dp)
                            .size(sizeOfStar)
                    )
                }

            }

            /* Shows the rating count, or the add-rating prompt when there is none. */

            val ratingCountString = if (!viewModel.ratingCount.isNullOrEmpty()) {
                viewModel.ratingCount
            } else {
                // The resource is looked up only when the count is null or empty.
                stringResource(id = R.string.rating_count_add_rating)
            }

            // A 7dp start padding separates the text from the last star, and a null count string
            // falls back to empty text.
            Text(
                modifier = Modifier.padding(start = 7.dp),
                text = ratingCountString ?: "",
                color = template.ratingTextColor,
                textAlign = TextAlign.Center,
                style = template.ratingTextStyle
            )
        }
    }
}
