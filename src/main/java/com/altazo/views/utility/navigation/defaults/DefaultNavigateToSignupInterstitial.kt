package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.INavigateToSignupInterstitial
import com.altazo.views.utility.navigation.ISignupInterstitialParameters

/**
 * Default implementation for INavigateToSignupInterstitial. This implementation provides default
 * navigation to the SignupInterstitial dialog.
 */
class DefaultNavigateToSignupInterstitial(val navController: NavController) : INavigateToSignupInterstitial {
    /**
     * This route comes from Dialog rather than Screen, and dataSet is the only value passed from
     * the parameters.
     */
    override val toSignupInterstitial: (ISignupInterstitialParameters) -> Unit = {
        navController.navigate(Dialog.SignupInterstial.createRoute(it.dataSet))
    }
}
