package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to LiveStreams List
 */
interface INavigateToLiveStreamsList {

    /***
     * @param missionID used for displaying the LiveStreams list
     * This method navigate to the LiveStreamsListRoute.LiveStreamsList(String) screen
     * It creates the string via LiveStreamsListRoute.setArguments(missionID) and use it for navigation.
     */
    val toLiveStreamsList: (missionID: Long) -> Unit
}
