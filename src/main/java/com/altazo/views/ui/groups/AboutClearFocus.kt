/*
 * Keyboard action callback that clears the current focus through the held FocusManager, ignoring
 * its scope argument.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class AboutClearFocus(private val focusManager: FocusManager) :(@ParameterName(name = "scope")KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    
    }}
