/*
 * Focus-properties callback that sets nothing, so any default focus behaviour stays unchanged.
 */
package com.altazo.views.ui.custom_list

import androidx.compose.ui.focus.FocusProperties

internal object DescriptionNoFocusProperties : Function1<FocusProperties, Unit> {

    override fun invoke(focusProperties: FocusProperties) {
        // Intentionally empty, no-op
    }
}
