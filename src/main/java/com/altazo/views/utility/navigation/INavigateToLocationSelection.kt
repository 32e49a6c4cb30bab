package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Location Selection
 */
interface INavigateToLocationSelection {

    /***
     * @param locationSelectionParameters used for accessing information related position like define angle
     *
     * This method navigate to the LocationSelectionRoute.LocationeSelection(String) screen.
     * It creates the string via LocationSelectionRoute.setArguments(locationSelectionParameters)
     * and use it for navigation.
     */
    val toLocationSelection: (locationSelectionParameters: ILocationSelectionParameters) -> Unit
}
