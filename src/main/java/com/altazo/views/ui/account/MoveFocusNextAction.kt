package com.altazo.views.ui.account

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Moves IME focus to the next focusable field.
 */
internal fun FocusManager.moveToNextFocusItem() =
    this.moveFocus(FocusDirection.Next)
