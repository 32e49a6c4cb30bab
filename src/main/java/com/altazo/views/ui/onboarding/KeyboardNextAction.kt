/*
 * Keyboard action that ignores its scope and asks onNext for the page after the current
 * pageNumber, so page 1 requests 2.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.text.KeyboardActionScope

private class KeyboardNextAction(
    private val onNext: (Int) -> Unit,
    private val viewModel: PhoneEntryViewModel
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onNext(viewModel.pageNumber + 1)
    }
}
