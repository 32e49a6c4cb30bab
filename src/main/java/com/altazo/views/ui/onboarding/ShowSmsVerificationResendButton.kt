/*
 * Draws the code-entry side button as a composable taking an Int, which picks both its label and
 * its fill. The button fills the height of its row, has a thin inversePrimary border and uses
 * verifyButtonShape. Every press goes to ShowSmsVerificationResendClick, whatever the label.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.verifyButtonShape

class ShowSmsVerificationResendButton(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(p1: Int) {
        // For example, 0 and 1 both give "Verify", while 2, or any negative value, gives "Resend".
        val buttonText = when (p1) {
            0 -> "Verify"
            1 -> "Verify"
            else -> "Resend"
        }
        // Only 0 gets a transparent fill; 1 reads "Verify" but is filled with inversePrimary, the
        // same as the "Resend" state.
        GenericPillButtonWithText(
            modifier = Modifier
                .fillMaxHeight()
                .padding(0.dp),
            onClick = ShowSmsVerificationResendClick(viewModel, context),
            text = buttonText,
            insideColor = if (p1 != 0) MaterialTheme.colorScheme.inversePrimary else Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            textStyle = MaterialTheme.typography.labelLarge,
            shape = verifyButtonShape,
            borderColor = MaterialTheme.colorScheme.inversePrimary,
            strokeSize = 1.dp,
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 19.dp)
        )
    }

}
