package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Interstitial
 */
interface INavigateToInterstitial {

    /***
     * @param interstitialParameters used for access data related to getting public profile
     * This method navigate to the InterstitialRoute.Interstitial(String) screen
     * It creates the string via InterstitialRoute.setArguments(interstitialParameters) and use it for navigation.
     */
    val toInterstitial: (interstitialParameters: IInterstitialParameters) -> Unit
}
