package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to LiveStream Creation
 */
interface INavigateToLiveStreamCreation {

    /***
     * This method navigate to the LiveStreamCreationRoute.toLiveStreamCreation(String) screen. This method doesn't have any
     * parameters so it just navigate to the route by using LiveStreamCreationRoute.toLiveStreamCreation.
     */
    val toLiveStreamCreation: () -> Unit
}
