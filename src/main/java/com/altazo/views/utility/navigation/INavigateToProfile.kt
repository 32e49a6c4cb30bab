package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Profile
 */
interface INavigateToProfile {

    /***
     * @param userId used for access data related to getting public profile
     * This method navigate to the ProfileRoute.Profile(String) screen
     * It creates the string via ProfileRoute.setArguments(userId) and use it for navigation.
     */
    val toProfile: (userId: Long) -> Unit
}
