package com.altazo.views.ui.marketplace.search

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.MarketplaceSectionOrder

interface IMarketplaceTabProvider {
    /**
     * Declared var, so implementers must let the version be reassigned.
     */
    var version: Version

    /**
     * Tabs that show at top of the marketplace section
     */
    val contentTabs: List<MarketplaceTabType>

    /**
     * Whether or not tabs should show
     */
    val showTabs: Boolean

    /**
     * Ads for various views/tabs
     */
    val hardcodedCategoryAds: HardcodedCategoryAdResponse

    /**
     * 0-based index of tab that shows first, on initial view
     */
    fun initialLandingPage(): Int = 0

    /**
     * The order in which marketplace sections appear
     */
    val marketplaceSectionOrder: MarketplaceSectionOrder

    /**
     * V1 is declared before V2, so ordinal and compareTo put V1 before V2.
     */
    enum class Version {
        V1,
        V2
    }
}
