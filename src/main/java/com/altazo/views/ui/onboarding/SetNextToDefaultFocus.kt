/*
 * Resets the next focus target to FocusRequester.Default, so moving focus Next falls back to the
 * usual focus search order.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Modifier.focusProperties
 */
internal
object SetNextToDefaultFocus : (FocusProperties) -> Unit {

    override fun invoke(props: FocusProperties) {
        props.next = FocusRequester.Default
    }

}
