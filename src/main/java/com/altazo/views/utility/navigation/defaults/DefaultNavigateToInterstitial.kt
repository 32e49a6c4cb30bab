/*
 * Shows a general interstitial by navigating to a route from the Dialog destinations rather than
 * Screen, built only from the interstitial name carried in the parameters.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.IInterstitialParameters
import com.altazo.views.utility.navigation.INavigateToInterstitial

class DefaultNavigateToInterstitial(val navController: NavController) : INavigateToInterstitial {

    override val toInterstitial: (IInterstitialParameters) -> Unit =
        { navController.navigate(Dialog.GeneralInterstitial.createRoute(it.interstitialName)) }
}
