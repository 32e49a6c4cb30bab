/*
 * When invoked, navigates to the update-your-account screen with default UpgradeYourAccountParams,
 * which are built fresh on each call.
 */
package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.UpgradeYourAccountParams

class DisplayItemsUpdateAccount(private val viewModel: MoreViewModel): Function0<Unit>{
    override fun invoke() {
        viewModel.navigationSettings.toUpdateYourAccount(
            UpgradeYourAccountParams()
        )
    }
}
