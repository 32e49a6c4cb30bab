/*
 * Clears all focus, then builds and runs the view model's next-step action.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.ui.focus.FocusManager

private class EmailEntryClearFocusAndNext(
    private val focusManager: FocusManager,
    private val emailEntryViewModel: EmailEntryViewModel,
    private val onSignedIn: (Boolean) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = true)
        // onClickNext returns a function taking a Context, and the trailing call runs it at once.
        emailEntryViewModel.onClickNext(onSignedIn)(context)
    }
}
