package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IMarketplaceParameters
import com.altazo.views.utility.navigation.INavigateToMarketplace

/**
 * Default implementation for INavigateToMarketplace. This implementation provides default navigation to
 * the Marketplace screen.
 */
class DefaultNavigateToMarketplace(val navController: NavController) : INavigateToMarketplace {
    /**
     * Each call pushes a new Marketplace entry onto the back stack, and it must run on the main
     * thread, as NavController requires.
     */
    override val toMarketplace: (IMarketplaceParameters) -> Unit = {
        navController.navigate(Screen.Marketplace.createRoute())
    }
}
