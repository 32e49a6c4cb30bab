/*
 * Draws the verify pill button as a composable taking an Int; it never reads that Int. The label
 * comes from a string resource, and the fill, content colour and shape come from the
 * LocalThemeTemplate provider. A press goes through ShowSmsVerificationNextClick, so it only acts
 * when isNextButtonEnabled is true.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class ShowSmsVerificationVerifyButton(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(p1: Int) {
        // stringResource resolves against the current locale, so this label is localised, unlike
        // the hard-coded labels on the resend button.
        val buttonText = stringResource(R.string.verify)
        // The fill uses the theme's genericButtonColor when enabled and is transparent otherwise.
        GenericPillButtonWithText(
            modifier = Modifier,
            text = buttonText,
            borderColor = MaterialTheme.colorScheme.outline,
            insideColor = if (viewModel.isNextButtonEnabled) LocalThemeTemplate.current.genericsTemplate().genericButtonColor else Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = ShowSmsVerificationNextClick(viewModel, context),
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape
        )
    }

}
