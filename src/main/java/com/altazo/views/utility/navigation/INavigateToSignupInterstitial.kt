package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Signup Interstitial
 */
interface INavigateToSignupInterstitial {

    /***
     * @param signupInterstitialParameters used for access data related to the signup interstitial
     * This method navigate to the SignupInterstitialRoute(String) screen
     * It creates the string via SignupInterstitialRoute.setArguments(signupInterstitialParameters) and use it for navigation.
     */
    val toSignupInterstitial: (signupInterstitialParameters: ISignupInterstitialParameters) -> Unit

}
