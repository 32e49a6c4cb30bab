/*
 * Builds the verify pill button for the welcome form. A single Boolean argument picks its label,
 * either resend code or verify, while the colors come from the welcome theme template and the
 * shape from the shared verifyButtonShape. Clicks go through WelcomeVerifyClickLambda, so the same
 * onClickVerify runs whichever label is shown.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.common.compose.ui.theme.verifyButtonShape

internal class WelcomeVerifyButtonLambda(
    private val viewTheme: WelcomeTemplate,
    private val viewModel: WelcomeViewModel,
    private val context: Context
) : @Composable (Boolean) -> Unit {
    @Composable override fun invoke(resendCode: Boolean) {
        // fillMaxHeight makes the button take the full height its parent allows, rather than
        // sizing to its content.
        val modifier = Modifier.fillMaxHeight()
        // With resendCode true the label reads from R.string.resend_code, and with false from
        // R.string.verify; only the text differs between the two modes.
        val text = stringResource(if (resendCode) R.string.resend_code else R.string.verify)
        val borderColor = viewTheme.verifyButtonBorderColor
        val fillColor = viewTheme.verifyButtonColor
        val textColor = viewTheme.verifyButtonContentColor
        val shape = verifyButtonShape
        // enabled is always true here, so taps reach onClickVerify in both modes. Padding is
        // 20dp horizontal and 19dp vertical.
        GenericPillButtonWithText(
            modifier = modifier,
            text = text,
            borderColor = borderColor,
            insideColor = fillColor,
            contentColor = textColor,
            enabled = true,
            contentPadding = PaddingValues(20.dp, 19.dp),
            shape = shape,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = WelcomeVerifyClickLambda(viewModel, context)
        )
    }
}
