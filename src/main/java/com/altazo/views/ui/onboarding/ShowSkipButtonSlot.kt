/*
 * Fits ShowSkipButton into a RowScope composable slot, as MainTopAppBarContent does; the scope
 * argument itself is unused.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.views.ui.interests.IInterestsViewModel

class ShowSkipButtonSlot(private val viewModel: IInterestsViewModel): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) = ShowSkipButton(viewModel)
}
