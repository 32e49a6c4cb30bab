/*
 * Supplies a focus-properties callback that leaves every property as it was.
 */
package com.altazo.views.ui.utility

import androidx.compose.ui.focus.FocusProperties

internal object InputTextFieldFocusProperties3: Function1<FocusProperties, Unit> {
    override fun invoke(it: FocusProperties) {}
}
