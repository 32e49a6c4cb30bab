/*
 * Focus-properties block that sets no explicit next target, so Compose's default focus order
 * applies.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

private object EmailEntryFocusNextDefault : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.next = FocusRequester.Default
    }
}
