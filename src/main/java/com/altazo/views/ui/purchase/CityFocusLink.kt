/*
 * Focus-properties callback that sets only the previous target, to cityInput, and leaves next
 * unset, so only backward moves are redirected.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class CityFocusLink(private val cityInput: FocusRequester) :
    (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        with(focusProperties) {
            previous = cityInput
        }
    }
}
