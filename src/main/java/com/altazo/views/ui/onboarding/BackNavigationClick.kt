/*
 * Wraps the view model's back action as a no-argument click callback.
 */
package com.altazo.views.ui.onboarding

import com.altazo.views.ui.interests.IInterestsViewModel

class BackNavigationClick(private val viewModel: IInterestsViewModel): () -> Unit {
    override fun invoke() = viewModel.navigationSettings.onBack()
}
