package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Profile Interests
 */
interface INavigateToProfileInterests {

    /***
     * This method navigate to the ProfileInterestsRoute.ProfileInterests(String) screen. This method doesn't have any
     * parameters so it just navigate to the route by using ProfileInterestsRoute.ProfileInterests.
     */
    val toProfileInterests: () -> Unit
}
