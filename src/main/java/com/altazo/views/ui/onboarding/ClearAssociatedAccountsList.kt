package com.altazo.views.ui.onboarding

/**
 * Action that hides the associated-accounts list.
 */
class ClearAssociatedAccountsList(
    private val viewModel: WelcomeViewModel,
) : () -> Unit {

    override fun invoke() {
        // Only hides the list; the selected account is left as it was.
        viewModel.phoneEntryViewModel.showAssociatedAccountsList = false
    }

}
