package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Likes List
 */
interface INavigateToLikesList {

    /***
     * This method navigate to the ProfileMyListsRoute.LikesList(String) screen. This method doesn't have any
     * parameters so it just navigate to the route by using ProfileMyListsRoute.LikesList.
     */
    val toLikesList: () -> Unit
}
