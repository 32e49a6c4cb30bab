/*
 * Toggles an account's selection: the view model callback gets true when the account isn't the
 * selected one, false when it is.
 */
package com.altazo.views.ui.onboarding

import com.altazo.sdk.responses.AccountShortResponse

private class AssociatedAccountClickAction(
    private val viewModel: IAssociatedAccountsViewModel,
    private val associatedAccount: AccountShortResponse
) : () -> Unit {
    override fun invoke() {
        viewModel.onAssociatedAccountSelected(associatedAccount).invoke(
            !(viewModel.selectedAssociatedAccount == associatedAccount)
        )
    }

}
