/*
 * Focus-properties block that leaves every property unchanged.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties

internal object SmsCodeFocusPropertiesNoOp : Function1<FocusProperties, Unit> {
    override fun invoke(p1: FocusProperties) {}
}
