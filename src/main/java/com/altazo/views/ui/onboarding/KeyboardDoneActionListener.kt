/*
 * On a keyboard action, hides the soft keyboard when a controller exists, then calls the view
 * model's next handler with the stored context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardDoneActionListener(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: WhoAreYouViewModel,
    private val context: Context
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboard?.hide() // this closes the soft keyboard

        // Runs even without a keyboard controller, because the hide call is skipped on null.
        viewModel.onClickNext(context)
    }
}
