/*
 * Turns wallet parameters into navigation: the given NavController opens the wallet route built
 * with the requested landingPage, the only parameter read.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IWalletNavigationSetting
import com.altazo.views.utility.navigation.IWalletParameters

class DefaultWalletNavigationSetting(navController: NavController): IWalletNavigationSetting {
    override val toWallet: (IWalletParameters) -> Unit = {
        navController.navigate(route = Screen.Wallet.createRoute(landingPage = it.landingPage))
    }
}
