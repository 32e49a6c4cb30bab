package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to World List
 */
interface INavigateToWorldList {

    /***
     * This first method is used for navigating to the world list, getting the user's home group and giving back to the places
     * where calls this method.
     * This method doesn't have any parameters so it just navigate to the route by using WorldListRoute.WorldList.
     */
    val toWorldList: () -> Unit

    /***
     * This second method is used for navigating to the world list for getting the world list in the bottomsheet item
     * in user selection screen.
     * This method doesn't have any parameters so it just navigate to the route by using WorldListRoute.WorldList.
     */
    val toWorldListBottomSheet: () -> Unit
}
