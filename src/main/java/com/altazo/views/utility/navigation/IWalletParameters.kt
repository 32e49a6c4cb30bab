package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface IWalletParameters {
    /**
     * Int that selects which wallet page is shown first.
     */
    val landingPage: Int
}
