/*
 * Callable go-live click handler: hides the soft keyboard, then hands off to the view model's
 * go-live callback.
 */
package com.altazo.views.ui.livestream

import androidx.compose.ui.platform.SoftwareKeyboardController

class GoLiveClickAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: BaseLiveStreamCreateViewModel
) : () -> Unit {
    override fun invoke() {
        // A null controller skips hiding, but the go-live call still runs.
        keyboardController?.hide()
        viewModel.onClickGoLive.invoke()
    }
}
