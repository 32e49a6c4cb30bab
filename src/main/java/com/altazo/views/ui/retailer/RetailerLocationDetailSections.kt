package com.altazo.views.ui.retailer

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate

/*
 * The sections of the retailer location detail list, top to bottom: header images, name and
 * social row, tabs, description, location and the call to action buttons.
 */

/**
 * The header image carousel. Its measured height is stored as the "Header" collapsable height.
 */
@Composable
internal fun LazyItemScope.DetailHeader(
    viewModel: BaseRetailerLocationDetailViewModel,
    density: Density
) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .onGloballyPositioned(HeaderHeightUpdater(density, viewModel))
    ) {
        HeaderImagesPager(viewModel = viewModel, content = viewModel.content)
    }
}

/**
 * The location's name and area, then the favorite, share, like and rating row.
 */
@Composable
internal fun DetailTopSection(
    padding: PaddingValues,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    Column(modifier = Modifier.padding(padding)) {
        Text(
            text = viewModel.content.title,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = viewModel.content.locationDescription,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        RetailerLocationDetailSocial(viewModel = viewModel, viewModel2 = viewModel)
    }
}

/**
 * The tab row and the page of the selected tab. The tab row's measured height is stored as the
 * "Tabs" header height, which places the pages below it.
 */
@Composable
internal fun LazyItemScope.DetailTabs(
    padding: PaddingValues,
    density: Density,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    if (viewModel.showTabs) {
        RetailerLocationDetailTabView(
            modifier = Modifier
                .padding(padding)
                .onGloballyPositioned {
                    viewModel.getCollapsable("Tabs").headerHeight =
                        with(density) { it.size.height.toDp() }
                },
            tabs = viewModel.contentTabs,
            viewModel = viewModel,
            collapsableHeader = viewModel
        )
    }
    RetailerDetailTabsItem(viewModel, Modifier.padding(padding)).invoke(this)
}

/**
 * The location's description.
 */
@Composable
internal fun DetailInfo(viewModel: BaseRetailerLocationDetailViewModel) {
    if (viewModel.content.description.isNotBlank()) {
        Text(
            text = viewModel.content.description,
            modifier = Modifier.padding(horizontal = 15.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * The location's full address; tapping it opens the address in a map app, which shows the place
 * on its map.
 */
@Composable
internal fun DetailMap(
    viewModel: BaseRetailerLocationDetailViewModel,
    density: Density
) {
    val context = LocalContext.current
    if (viewModel.content.fullAddress.isNotBlank()) {
        Text(
            text = viewModel.content.fullAddressFormatted,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = OpenMapAction(viewModel, context))
                .padding(horizontal = 15.dp, vertical = 4.dp),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * The call, directions and website buttons.
 */
@Composable
internal fun DetailFooter(
    viewModel: BaseRetailerLocationDetailViewModel,
    modifier: Modifier
) {
    CallToActionsRow(modifier = modifier, viewModel = viewModel)
}

@Composable
internal fun LazyItemScope.CallButton(
    viewModel: BaseRetailerLocationDetailViewModel,
    template: IconTextButtonTemplate,
    smallModifier: Modifier.Companion,
    context: Context
) {
    with(PhoneActionItem(viewModel, template, smallModifier, context)) { invoke() }
}

@Composable
internal fun LazyItemScope.DirectionsButton(
    viewModel: BaseRetailerLocationDetailViewModel,
    template: IconTextButtonTemplate,
    smallModifier: Modifier.Companion,
    context: Context
) {
    with(DirectionsActionItem(viewModel, template, smallModifier, context)) { invoke() }
}

@Composable
internal fun LazyItemScope.WebsiteButton(
    template: IconTextButtonTemplate,
    smallModifier: Modifier.Companion,
    viewModel: BaseRetailerLocationDetailViewModel,
    context: Context
) {
    with(WebsiteActionItem(viewModel, template, smallModifier, context)) { invoke() }
}
