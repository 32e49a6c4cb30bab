/*
 * Composable pill button that draws one button from an integer state. The state picks the button's
 * label, enabled flag and border colour. Its click always requests an SMS code through the view
 * model.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.getVerifyButtonShape

internal class ResendOrVerifyButton(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(p1: Int) {
        // The look depends only on p1: 0 shows a disabled "Verify" with a surfaceVariant border, 1
        // shows an enabled "Verify", and any other value, such as 2 or -1, shows an enabled
        // "Resend"; both labels use the same SMS-code click action.
        GenericPillButtonWithText(
            text = if (p1 == 0 || p1 == 1) "Verify" else "Resend",
            enabled = p1 != 0,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            insideColor = MaterialTheme.colorScheme.secondaryContainer,
            strokeSize = 1.dp,
            borderColor = if (p1 != 0) MaterialTheme.colorScheme.secondaryContainer
            else MaterialTheme.colorScheme.surfaceVariant,
            contentPadding = PaddingValues(20.dp, 19.dp),
            shape = getVerifyButtonShape(),
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = RequestSmsCodeClick(viewModel, context),
            modifier = Modifier
                .fillMaxHeight()
                .padding(0.dp)
        )
    }
}
