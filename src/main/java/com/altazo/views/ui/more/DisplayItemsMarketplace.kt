/*
 * When invoked, navigates to the marketplace with a freshly built, default MarketplaceParameters
 * instance.
 */
package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.MarketplaceParameters

class DisplayItemsMarketplace(private val viewModel: MoreViewModel): Function0<Unit>{
    override fun invoke() {
        viewModel.navigationSettings.toMarketplace(MarketplaceParameters())
    }
}
