/*
 * Column content that picks an input page by index: 0 and 1 show FirstPage and SecondPage with
 * onNext, while any other value, negatives included, shows ThirdPage without it.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private class InputPageContent(
    private val currentPage: Int,
    private val viewModel: PhoneEntryViewModel,
    private val onNext: (Int) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope): Unit = with(columnScope) {
        when (currentPage) {
            0 -> FirstPage(viewModel, onNext)
            1 -> SecondPage(viewModel, onNext)
            else -> ThirdPage(viewModel)
        }
    }
}
