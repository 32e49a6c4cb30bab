package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Retailer Detail
 */
interface INavigateToRetailerDetail {

    /***
     * @param retailerDetailParameters used for access data related to retailer detail
     * This method navigate to the RetailerDetailRoute.RetailerDetail(String) screen.
     * It creates the string via RetailerDetailRoute.setArguments(retailerDetailParameters) and use it for navigation.
     */
    val toRetailerDetail: (retailerDetailParameters: IRetailerDetailParameters) -> Unit
}
