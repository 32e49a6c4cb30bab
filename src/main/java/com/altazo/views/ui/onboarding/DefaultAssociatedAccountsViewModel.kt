/*
 * Compose state for picking one associated account: whether the list is shown, the chosen account
 * and the candidate list. The lambda from onAssociatedAccountSelected keeps the chosen account and
 * accountSelected in step.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.sdk.responses.AccountShortResponse

class DefaultAssociatedAccountsViewModel : IAssociatedAccountsViewModel {
    override var showAssociatedAccountsList: Boolean by mutableStateOf(false)
    override var accountSelected: Boolean by mutableStateOf(false)
    override var selectedAssociatedAccount: AccountShortResponse by mutableStateOf(AccountShortResponse())
    override var associatedAccounts: List<AccountShortResponse> = mutableStateListOf()

    override fun onAssociatedAccountSelected(associatedAccount: AccountShortResponse): (Boolean) -> Unit =
        {
            selectedAssociatedAccount = when (it) {
                true -> associatedAccount
                else -> AccountShortResponse()
            }
            accountSelected = it
        }
}
