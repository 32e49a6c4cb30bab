/*
 * Turns the view model's done action into a no-argument callback that passes along the captured
 * Android context.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import com.altazo.views.ui.interests.IInterestsViewModel

class DoneButtonClick(
    private val viewModel: IInterestsViewModel,
    private val context: Context
): () -> Unit {
    override fun invoke() = viewModel.onClickDone(context)
}
