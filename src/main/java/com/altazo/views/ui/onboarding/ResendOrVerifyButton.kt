package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.getVerifyButtonShape

/**
 * Button content driven by an Int state that picks the label, enabled flag and border.
 */
internal class ResendOrVerifyButton(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context
) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(p1: Int, p2: Composer, p3: Int) {
        var dirty = p3
        // Records whether the state argument changed, unless the caller already supplied that; the
        // skip check below depends on it.
        if ((p3 and 0xe) == 0) dirty = dirty or (if (p2.changed(p1)) 4 else 2)
        // Skip recomposition when the state argument is unchanged
        if ((dirty and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                1970024424,
                p3,
                -1,
                "com.altazo.views.ui.onboarding.ShowSignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EmailAndPhoneEntry.kt:1057)"
            )
            // States 0 and 1 show "Verify"; state 0 keeps the button disabled
            val isT = p1 == 0 || p1 == 1
            // State 0 shows a disabled Verify with a surfaceVariant border, 1 an enabled Verify,
            // and any other value an enabled Resend. Every press calls requestSmsCode, whichever
            // label is shown.
            GenericPillButtonWithText(
                labelText = if (isT) "Verify" else "Resend",
                enabled = p1 != 0,
                textColor = MaterialTheme.colorScheme.onSecondaryContainer,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                borderWidth = 1.dp,
                borderColor = if (p1 != 0) MaterialTheme.colorScheme.secondaryContainer
                else MaterialTheme.colorScheme.surfaceVariant,
                isLoading = false,
                buttonPadding = PaddingValues(20.dp, 19.dp),
                buttonShape = getVerifyButtonShape(),
                textStyle = MaterialTheme.typography.labelLarge,
                onClick = RequestSmsCodeClick(viewModel, context),
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(0.dp),
                composer = p2,
                changed = 6,
                mask0 = 3078,
                mask1 = 525052
            )
            // Pairs with the traceEventStart above; both must run on the same path to keep trace
            // sections balanced.
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
