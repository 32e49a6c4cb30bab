/*
 * Renders the retailer detail tab content inside a lazy list item, only while the view model's
 * showTabs is true, passing that one view model as the main model, tab provider and collapsable
 * header.
 */
package com.altazo.views.ui.retailer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailTabProvider

class RetailerDetailTabsItem(
    private val viewModel: BaseRetailerLocationDetailViewModel,
    private val itemModifier: Modifier
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (viewModel.showTabs) {
            // The view model must implement both IRetailerLocationDetailTabProvider and
            // ICollapsableHeader, or these casts throw ClassCastException during composition.
            RetailerDetailTabContent(
                modifier = itemModifier,
                viewModelMain = viewModel,
                viewModel = viewModel as IRetailerLocationDetailTabProvider,
                collapsableHeader = viewModel as ICollapsableHeader,
                tabs = viewModel.contentTabs
            )
        }
    }
}
