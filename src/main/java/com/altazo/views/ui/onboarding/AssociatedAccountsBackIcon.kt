package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.backNavigationIcon

/**
 * Navigation icon for the welcome app bar while the associated-accounts list is shown.
 *
 * Clears [PhoneEntryViewModel.showAssociatedAccountsList] when the back action is used.
 */
class AssociatedAccountsBackIcon(
    private val viewModel: WelcomeViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A new ClearAssociatedAccountsList is built on each recomposition; it holds only the
        // view-model reference.
        backNavigationIcon(ClearAssociatedAccountsList(viewModel))
    }

}
