/*
 * Lazy list item content that reads the view model's providerType; the LazyItemScope argument is
 * not used.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.views.ui.interests.IInterestsViewModel

class ProviderTypeItem(private val viewModel: IInterestsViewModel): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        viewModel.providerType
    }
}
