package com.altazo.views.ui.account

import androidx.compose.ui.focus.FocusManager

/**
 * Clears current focus so the keyboard can dismiss.
 */
internal fun FocusManager.clearAnyFocusedItem() = this.clearFocus()
