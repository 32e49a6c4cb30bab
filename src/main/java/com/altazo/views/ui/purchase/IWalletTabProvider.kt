/*
 * Declares whether wallet tabs are shown, which WalletTabType tabs make up the content, and an Int
 * initial landing page.
 */
package com.altazo.views.ui.purchase

interface IWalletTabProvider {
    val showTabs: Boolean
    val contentTabs: List<WalletTabType>

    fun initialLandingPage(): Int
}
