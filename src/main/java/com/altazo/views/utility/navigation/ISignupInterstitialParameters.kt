package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface ISignupInterstitialParameters {
    /**
     * A String that goes into the signup interstitial route arguments.
     */
    val dataSet: String
}
