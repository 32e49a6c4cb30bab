package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to LiveStreams List
 */
interface INavigateToLiveStreamsList {

    /***
     * @param userId used for displaying the LiveStreams list
     * This method navigate to the LiveStreamsListRoute.LiveStreamsList(String) screen
     * It creates the string via LiveStreamsListRoute.setArguments(userId) and use it for navigation.
     */
    val toLiveStreamsList: (userId: Long) -> Unit
}
