/*
 * When invoked, opens the wallet through the view model's navigation settings with a new
 * DefaultWalletParameters instance.
 */
package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.DefaultWalletParameters

class DisplayItemsWallet(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toWallet(
            DefaultWalletParameters()
        )
    }
}
