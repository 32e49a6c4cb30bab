package com.altazo.views.ui.offer.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.views.ui.offer.OfferDetailTabType

/**
 * Supplies the offer detail's tab setup; a null category-ad response means no hardcoded ads apply
 * to the tabs.
 */
interface IOfferDetailTabProvider {
    /**
     * The tabs to show in the offer detail
     */
    val contentTabs: List<OfferDetailTabType>

    /**
     * Whether or not to show the tabs
     */
    val showTabs: Boolean

    /**
     * The landing page to show when the offer detail is first opened
     */
    fun initialLandingPage(): Int

    /**
     * The hardcoded category ads for the tabs, if any.
     */
    val hardcodedCategoryAds: HardcodedCategoryAdResponse?
}
