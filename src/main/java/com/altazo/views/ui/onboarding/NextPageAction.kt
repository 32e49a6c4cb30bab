/*
 * Click callback that asks for the page after the view model's current page number.
 */
package com.altazo.views.ui.onboarding

private class NextPageAction(
    private val onNext: (Int) -> Unit,
    private val viewModel: PhoneEntryViewModel
) : () -> Unit {
    override fun invoke() {
        onNext(viewModel.pageNumber + 1)
    }
}
