/*
 * Click handler that sends the user to account settings through the view model's navigation
 * settings.
 */
package com.altazo.views.ui.more

class DisplayItemsAccountSettings(private val viewModel: MoreViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.navigationSettings.toAccountSettings()
    }
}
