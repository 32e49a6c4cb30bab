/*
 * Focus-properties callback that makes the confirm-password requester the next focus target, so
 * moving focus Next goes straight there.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Modifier.focusProperties
 */
internal
class SetNextFocusAction constructor(private val confirmPasswordInput: FocusRequester) :
    (FocusProperties) -> Unit {

    override fun invoke(props: FocusProperties) {
        props.next = this.confirmPasswordInput
    }

}
