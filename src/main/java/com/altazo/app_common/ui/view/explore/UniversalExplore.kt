/*
 * Renders an explore section from a view model as an optional uppercase title over a horizontally
 * scrolling grid of image cards. UniversalExplore draws nothing unless the view model's universal
 * explore response has items. It then reads the active explore options and the row count, sizes
 * the grid height to fit that many rows, and hands each option to ExploreCard. ExploreCard loads
 * the option's mobile image with Coil and passes the option's deep link to the click callback.
 * Cards react to clicks only when a callback is supplied.
 */
package com.altazo.app_common.ui.view.explore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import java.util.Locale

@Composable
fun UniversalExplore(
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
    cardSize: DpSize = DpSize(1.dp, 1.dp),
    titlePaddingValues: PaddingValues = PaddingValues(),
    viewModel: IViewModelUniversalExplore,
    onClickExplore: ((String) -> Unit)? = null,
) {
    // The title response gates the whole section. The options list comes from a separate property,
    // so the title can still show above an empty grid when the options are missing or all
    // inactive.
    val universalExploreResponse = viewModel.universalExploreResponse
    if (universalExploreResponse != null && universalExploreResponse.items.isNotEmpty()) {
        Column(modifier) {
            if (viewModel.showUniversalExploreTitle) {
                // The column takes its minimum intrinsic width, while the text below asks for its
                // full single-line width, so the divider stretches to exactly the text's width
                // rather than the whole row.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .padding(titlePaddingValues),
                ) {
                    // This section is a Title bar with an underline
                    val value = universalExploreResponse.title.uppercase(Locale.ROOT)
                    val themeTemplate = LocalThemeTemplate.current
                    Text(
                        text = value,
                        color = themeTemplate.contentBrowseTemplate().contentBrowseListRowTitleColor,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.width(IntrinsicSize.Max),
                    )
                    Divider(
                        modifier = Modifier,
                        thickness = 5.dp,
                        color = themeTemplate.contentBrowseTemplate().contentBrowseListRowUnderlineColor,
                    )
                }
            }

            // A null options object or a null list both give an empty list, and only options
            // flagged active become cards.
            val exploreButtonsList = viewModel.exploreOptions?.exploreOptions.orEmpty().filter { it.active }
            val state = rememberLazyGridState()
            // Must be at least 1: GridCells.Fixed rejects zero. The height below follows this
            // count, e.g. 100dp cards in 2 rows give 2 × 100 + 1 × 5 + 2 × 5 = 215dp.
            val numberOfRows = viewModel.exploreOptions?.exploreButtonsRowsCount ?: 1
            val paddingTop = 5.dp
            // Grid height fits all rows of cards plus the spacing between them and the vertical content padding
            val height = (cardSize.height) * numberOfRows + (numberOfRows - 1) * paddingTop + 2 * paddingTop
            // The horizontal grid fills each column top to bottom before moving sideways. With 2
            // rows, items 0 and 1 form the first column and items 2 and 3 the second.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(numberOfRows),
                contentPadding = PaddingValues(horizontal = 5.dp, vertical = paddingTop),
                modifier = Modifier.height(height),
                state = state,
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(paddingTop),
            ) {
                items(exploreButtonsList.size) { index ->
                    val exploreOptionResponse = exploreButtonsList[index]
                    if (exploreOptionResponse.active) {
                        ExploreCard(
                            modifier = cardModifier,
                            cardSize = cardSize,
                            viewModel = viewModel,
                            explore = exploreOptionResponse,
                            onClickExplore = onClickExplore,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ExploreCard(
    modifier: Modifier,
    cardSize: DpSize,
    viewModel: IViewModelUniversalExplore,
    explore: ExploreOptionResponse,
    onClickExplore: ((String) -> Unit)? = null,
) {
    // The density value is read here but not used further in this function.
    val density = LocalDensity.current
    val context = LocalContext.current
    // Padding comes after size, so the 5dp gap between cards is taken from inside each card's
    // fixed width. The image area is therefore cardSize.width minus 5dp. Clickable is applied
    // after the padding, so that gap does not respond to taps.
    val cardModifier: Modifier = modifier
        .size(cardSize)
        .defaultMinSize(minHeight = 1.dp)
        .padding(end = 5.dp)
        .clickable(enabled = onClickExplore != null) { onClickExplore?.invoke(explore.deepLink) }

    Box(modifier = cardModifier) {
        // Size.ORIGINAL requests the image at its own resolution instead of the view's size, and
        // crossfade fades it in once loaded.
        val request: ImageRequest = ImageRequest.Builder(context)
            .data(explore.mobileImage)
            .size(Size.ORIGINAL)
            .scale(Scale.FIT)
            .crossfade(true)
            .build()

        // Transparent painters for loading, error and null data leave the card area blank in all
        // three cases rather than showing an icon. The image URL string doubles as the content
        // description.
        AsyncImage(
            model = request,
            contentDescription = explore.mobileImage,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize(),
            placeholder = ColorPainter(Color.Transparent),
            error = ColorPainter(Color.Transparent),
            fallback = ColorPainter(Color.Transparent),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Fit,
        )
    }
}
