/*
 * Focus-properties block that sets the code input's requester as the next focus target of the
 * element it is applied to.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class SmsCodeFocusNext(
    private val smsCodeInput: FocusRequester
) : Function1<FocusProperties, Unit> {
    override fun invoke(p1: FocusProperties) {
        p1.next = smsCodeInput
    }
}
