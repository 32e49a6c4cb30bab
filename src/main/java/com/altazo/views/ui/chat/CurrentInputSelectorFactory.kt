/*
 * Each call returns a new Compose state for the input selector, starting at NONE.
 */
package com.altazo.views.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CurrentInputSelectorFactory : () -> MutableState<InputSelector> {

    override fun invoke(): MutableState<InputSelector> {
        return mutableStateOf(InputSelector.NONE)
    }
}
