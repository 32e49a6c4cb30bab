/*
 * Focus-properties callback that sets next to handleInput, so a Next move from the last-name field
 * goes to the handle field.
 */
package com.altazo.views.ui.profile.edit

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class LastNameFocusNextToHandle(private val handleInput: FocusRequester) : Function1<FocusProperties, Unit> {
    override fun invoke(it: FocusProperties) {
        it.next = handleInput
    }
}
