/*
 * Keyboard action callback that moves focus to the next focusable element through the held
 * FocusManager; GroupNameField passes it as onNextFocus.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class AboutMoveFocusNext(private val focusManager: FocusManager) :(@ParameterName(name = "scope")KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    
    }}
