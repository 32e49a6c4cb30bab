/*
 * A no-argument click callback with the same two steps as the keyboard done listener: hide any
 * keyboard, then call the view model's next handler.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardNextClickAction(
    private val keyboard: SoftwareKeyboardController?,
    private val viewModel: WhoAreYouViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        keyboard?.hide() // this closes the soft keyboard

        viewModel.onClickNext(context)
    }
}
