/*
 * Renders the account settings content for a supplied view model.
 */
package com.altazo.views.ui.account

import androidx.compose.runtime.Composable

@Composable
internal fun PreviewAccountSettingsContent(
    viewModel: AccountSettingsViewModel
) {
    AccountSettingsContent(viewModel, null)
}
