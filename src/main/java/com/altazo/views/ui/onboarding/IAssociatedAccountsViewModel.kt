/*
 * View-model contract that holds associated accounts, whether their list is shown, and which
 * account is selected.
 */
package com.altazo.views.ui.onboarding

import com.altazo.sdk.responses.AccountShortResponse

interface IAssociatedAccountsViewModel {
    var associatedAccounts: List<AccountShortResponse>
    var showAssociatedAccountsList: Boolean
    var selectedAssociatedAccount: AccountShortResponse
    var accountSelected : Boolean
    /**
     * Returns a callback that takes a Boolean instead of acting at once.
     */
    fun onAssociatedAccountSelected(associatedAccount: AccountShortResponse): (Boolean) -> Unit
}
