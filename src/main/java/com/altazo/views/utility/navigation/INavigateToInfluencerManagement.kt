package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Influencer Management
 */
interface INavigateToInfluencerManagement {

    /***
     * @param influencerManagementParameters used for access data related to influencer management
     * This method navigate to the InfluencerManagementRoute.InfluencerManagement(String) screen.
     * It creates the string via InfluencerManagementRoute.setArguments(InfluencerManagementParameters) and use it for navigation.
     */
    val toInfluencerManagement: (influencerManagementParameters: IInfluencerManagementParameters) -> Unit
}
