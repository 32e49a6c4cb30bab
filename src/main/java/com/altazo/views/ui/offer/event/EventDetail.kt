/*
 * Builds the detail view of an event offer as items in a lazy list. EventDetail adds six items in
 * a fixed order: the header image, the title and description, then date, location, price and the
 * cart stepper, with a 3dp primary-colored divider after each section. The same modifier and view
 * model go to all three sections, but the header reads the passed offer while the later two read
 * viewModel.content.
 */
package com.altazo.views.ui.offer.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.views.ui.offer.AddToCartWithStepper
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferDateAndLocation
import com.altazo.views.ui.offer.OfferPrice

/**
 * Extension on LazyListScope, so it must be called inside a lazy list's content block; each item
 * is composed only when it scrolls into view.
 */
fun LazyListScope.EventDetail(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
    @Suppress("UNUSED_PARAMETER") pagerState: PagerState
) {
    item {
        EventHeaderImage(modifier, viewModel, content)
    }
    item {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary, thickness = 3.dp
        )
    }
    item {
        // Reads the offer from the view model rather than the content parameter.
        EventDetailInfo(modifier, viewModel, viewModel.content)
    }
    item {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary, thickness = 3.dp
        )
    }
    item {
        EventDetails(modifier, viewModel, viewModel.content)
    }
    item {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary, thickness = 3.dp
        )
    }
}

/**
 * Lays out the offer title, which is always shown, above an optional description, both
 * left-aligned and spanning the full width.
 */
@Composable
fun EventDetailInfo(
    modifier: Modifier, viewModel: BaseOfferDetailViewModel, content: Offer
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                content.title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Start
            )
            // A description that is empty or only whitespace shows no Text at all, so no gap is
            // left under the title.
            if (!content.description.isBlank()) {
                Text(
                    text = content.description,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/*static header image*/
@Composable
fun EventHeaderImage(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        // The image request builder needs an Android Context, read from the composition.
        val context = LocalContext.current
        // Coil loads the image asynchronously and fades it in; Crop fills the 234dp box and trims
        // any overflow. With a null content description, accessibility services skip the image.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(content.primaryImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 0.dp)
                .fillMaxSize()
                .height(234.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun EventDetails(modifier: Modifier = Modifier, viewModel: BaseOfferDetailViewModel, content: Offer) {
    Column {
        Row(
            modifier = modifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            OfferDateAndLocation(viewModel = viewModel, content = content)
            // The weighted Spacer takes all free width in the Row, pushing the price to the far
            // end.
            Spacer(modifier = Modifier.weight(1f))
            OfferPrice(viewModel = viewModel, content = content)
        }
        // A zero-size Spacer padded 10dp above and below leaves a 20dp gap.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
        AddToCartWithStepper(modifier, viewModel, content)
    }
}
