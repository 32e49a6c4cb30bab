/*
 * Focus-properties callback that sets next to aboutInput, so a Next-direction move from the owning
 * field targets the about field.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class HandleFocusNextToAbout(private val aboutInput: FocusRequester) : Function1<FocusProperties, Unit> {
    override fun invoke(it: FocusProperties) {
        it.next = aboutInput
    }
}
