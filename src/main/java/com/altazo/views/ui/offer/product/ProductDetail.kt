/*
 * Builds the product section of an offer detail screen as items inside a caller's lazy list: an ad
 * carousel header, a block with the title, the retailer link, the price and the add-to-cart
 * stepper, then a collapsible description. Every composable reads the same
 * BaseOfferDetailViewModel and Offer. The view model supplies the carousel items and the
 * navigation used by the retailer link. The offer supplies the text shown.
 */
package com.altazo.views.ui.offer.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.ads.carousel.AdCarousel
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.offer.AddToCartWithStepper
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferPrice
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters
import com.altazo.app_default_views.R

/**
 * Declared on LazyListScope so a LazyColumn can host it directly. Each section is its own item, so
 * the lazy list can compose and recycle them separately, and the item order here is the order on
 * screen.
 */
fun LazyListScope.ProductDetail(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
    pagerState: PagerState,
) {
    item {
        ProductHeader(modifier, viewModel, content)
    }
    item {
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
    }
    item {
        ProductDetails(modifier, viewModel, content)
    }
    item {
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
    }
    item {
        ProductDescription(modifier, viewModel, content)
    }
    item {
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
    }
}

@Composable
fun ProductHeader(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
) {
    // The carousel items come from the view model, not the offer. The minimum height keeps the
    // header at least detailHeaderImageHeight tall even when its content is shorter.
    AdCarousel(
        Modifier
            .background(localThemeTemplate.current.genericsTemplate().genericBackgroundColor)
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = SharedConstants.detailHeaderImageHeight
            ),
        "ProductCarousel",
        viewModel.adCarouselList,
        {}
    )
}

@Composable
fun ProductDetails(
    modifier: Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
) {
    // The outer Column stacks the info and price row above the add-to-cart stepper, with a 15dp
    // gap between them.
    Column {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this column all the width left after OfferPrice is measured. The price
        // keeps its natural size at the end of the row, and a long title wraps instead of pushing
        // the price out.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProductInfo(viewModel = viewModel, content = content)
            Spacer(modifier = Modifier.padding(vertical = 9.dp))
            RetailerInfo(viewModel, content)
        }
        OfferPrice(viewModel = viewModel, content = content)
    }
    Spacer(modifier = Modifier.padding(vertical = 15.dp))
    AddToCartWithStepper(modifier = modifier, viewModel = viewModel, content = content)
    }
}

@Composable
fun ProductInfo(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The title is capped at two lines. No overflow is set, so the default clipping cuts off
        // extra text without an ellipsis.
        Text(
            text = content.title,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
fun RetailerInfo(
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
) {
    // When the retailer name is blank, nothing is drawn at all: no "by" prefix and no link with an
    // empty target.
    if (content.retailerName.isNotBlank()) {
        val text = buildAnnotatedString {
            withStyle(style = SpanStyle(localThemeTemplate.current.genericsTemplate().genericContentColor)) {
                append("by ")
            }
            // The annotation wraps only the retailer name, because it is pushed here and popped
            // after the name. Clicks are still handled by clickable on the whole Text, so tapping
            // "by" navigates too.
            pushStringAnnotation(tag = "RetailerName", annotation = "RetailerName")
            withStyle(
                style = SpanStyle(
                    color = commonBlue,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append(content.retailerName)
            }
            pop()
        }
        // A tap sends the offer's retailerLocationId to the view model's toRetailerDetail route,
        // not the retailer name.
        Text(
            text = text,
            modifier = Modifier.clickable(
                onClick = {
                    viewModel.navigationSettings.toRetailerDetail.invoke(
                        RetailerDetailParameters(
                            content.retailerLocationId
                        )
                    )
                }
            ),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun ProductDescription(
    modifier: Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
) {
    // The description shows at most three lines, with localized strings for the expand and
    // collapse labels. onPreExpanded returns its argument unchanged, and the expand and trailing
    // callbacks do nothing.
    ExpandableText(
        modifier = modifier,
        text = content.description,
        overflowText = stringResource(R.string.more_text_overflow),
        underflowText = stringResource(R.string.more_text_underflow),
        onPreExpanded = { it },
        onExpanded = {},
        maxLines = 3
    ) {}
}
