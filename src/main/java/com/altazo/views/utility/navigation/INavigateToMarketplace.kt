package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Marketplace
 */
interface INavigateToMarketplace {

    /***
     * @param marketplaceParameters used for filtering the mission list for the selected group.
     * This method navigate to the MarketplaceRoute.Marketplace(String) screen.
     * It creates the string via MarketplaceRoute.setArguments(marketplaceParameters) and use it for navigation.
     */
    val toMarketplace: (marketplaceParameters: IMarketplaceParameters) -> Unit
}
