package com.altazo.views.ui.account

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Resets the next focus target so the default focus order applies.
 */
internal fun FocusProperties.setNextToDefaultFocus() {
    // Default hands the Next move back to the normal focus traversal order.
    next = FocusRequester.Default
}
