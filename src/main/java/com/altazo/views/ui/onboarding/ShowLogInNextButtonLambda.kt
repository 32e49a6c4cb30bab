/*
 * Draws the login Next pill button, taking its label from the view model's nextButtonText, its
 * colours and type from the theme, and its shape from the theme template.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class ShowLogInNextButtonLambda(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) {
    /**
     * Each recomposition re-reads isNextButtonEnabled: the fill is the primary colour when enabled
     * and transparent otherwise. Border and text colours stay the same in both cases, and the
     * click handler checks the same flag again before acting.
     */
    @Composable
    operator fun invoke(nextButtonState: Int) {
        // nextButtonState goes to nextButtonText, which picks the label from it.
        GenericPillButtonWithText(
            modifier = Modifier,
            text = viewModel.nextButtonText(nextButtonState),
            borderColor = MaterialTheme.colorScheme.outline,
            insideColor = if (viewModel.isNextButtonEnabled) MaterialTheme.colorScheme.primary else Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            onClick = ShowLogInNextButtonClickLambda(viewModel, context),
            textStyle = MaterialTheme.typography.labelLarge,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape
        )
    }
}
