/*
 * Interstitial parameters carrying only the required interstitial name string.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IInterstitialParameters

class InterstitialParameters(
    override val interstitialName: String) : IInterstitialParameters
