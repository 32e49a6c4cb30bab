package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

// Applies the scaffold's start, top and end padding to the content, leaving the bottom unpadded.
internal class EmailAndPhoneViewContentPaddingLambda(
    private val viewModel: IEmailAndPhoneEntryViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Start and end are read in the current layout direction, so each inset stays on its
        // own side in both left-to-right and right-to-left layouts. Bottom is left at zero.
        val layoutDirection = LocalLayoutDirection.current
        val paddings = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(layoutDirection),
        )
        EmailAndPhoneViewContentInternal(
            modifier = Modifier.padding(paddings),
            model = viewModel
        )
    }
}
