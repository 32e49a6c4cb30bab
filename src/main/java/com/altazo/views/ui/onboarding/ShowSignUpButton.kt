/*
 * Draws the sign-up next pill button as a composable function object that takes an Int and reads
 * everything else from the view model. The label comes from viewModel.nextButtonText(p1), and
 * isNextButtonEnabled picks the fill colour. The click goes to ShowSignUpNextClick, which makes
 * its own enabled check.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class ShowSignUpButton(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(p1: Int) {
        // A new ShowSignUpNextClick is built on each recomposition. It holds only the same view
        // model and context, so each copy acts the same way.
        GenericPillButtonWithText(
            modifier = Modifier,
            text = viewModel.nextButtonText(p1),
            borderColor = MaterialTheme.colorScheme.outline,
            insideColor = if (viewModel.isNextButtonEnabled) {
                MaterialTheme.colorScheme.primary
            } else {
                // When disabled, the fill is transparent, so only the outline border shows.
                Color.Transparent
            },
            contentColor = MaterialTheme.colorScheme.onPrimary,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = ShowSignUpNextClick(viewModel, context)
        )
    }
}
