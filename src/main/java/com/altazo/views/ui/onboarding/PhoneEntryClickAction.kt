/*
 * Page advance handler: it first clears focus, with force, off any focused field, then runs the
 * view model's next step for the given index with the held context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.ui.focus.FocusManager

private class PhoneEntryClickAction(
    private val focusManager: FocusManager,
    private val phoneEntryViewModel: PhoneEntryViewModel,
    private val onSignedIn: (Boolean) -> Unit,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        focusManager.clearFocus(true)
        phoneEntryViewModel.onNext(onSignedIn).invoke(context, index)
    }


}
