package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Wallet
 */
interface IWalletNavigationSetting {
    /**
     * Invoked with an IWalletParameters, whose landingPage picks the initial page.
     */
    val toWallet: (IWalletParameters) -> Unit
}
