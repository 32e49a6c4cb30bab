package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

// Applies the scaffold's start, top and end padding to the content, leaving the bottom unpadded.
internal class EmailAndPhoneViewContentPaddingLambda(
    private val viewModel: IEmailAndPhoneEntryViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Start and end are read as Ltr, so in a right-to-left layout they swap sides: scaffold
        // left 24dp, right 0dp puts 24dp on the right. Bottom is left at zero.
        val paddings = PaddingValues(
            start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
        )
        EmailAndPhoneViewContentInternal(
            modifier = Modifier.padding(paddings),
            model = viewModel
        )
    }
}
