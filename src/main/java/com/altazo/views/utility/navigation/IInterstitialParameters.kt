/*
 * Names the interstitial to navigate to.
 */
package com.altazo.views.utility.navigation

interface IInterstitialParameters {
    val interstitialName : String
}
