/*
 * Focus-properties block that sets the given FocusRequester as the next focus target, so moving
 * Next lands there.
 */
package com.altazo.views.ui.groups

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class AboutNextFocus(private val handleInput: FocusRequester) :(@ParameterName(name = "props")FocusProperties) -> Unit {
    override fun invoke(props: FocusProperties) {
        props.next = handleInput
    
    }}
