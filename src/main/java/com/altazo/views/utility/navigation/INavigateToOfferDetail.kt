package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Offer Detail
 */
interface INavigateToOfferDetail {

    /***
     * @param offerDetailParameters used for access data related to offer detail
     * This method navigate to the OfferDetailRoute.OfferDetail(String) screen.
     * It creates the string via OfferDetailRoute.setArguments(offerDetailParameters) and use it for navigation.
     */
    val toOfferDetail: (offerDetailParameters: IOfferDetailParameters) -> Unit
}
