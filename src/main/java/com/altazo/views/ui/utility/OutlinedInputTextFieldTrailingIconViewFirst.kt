/*
 * Inverts the shared MutableState flag on each call, so two calls restore its value.
 */
package com.altazo.views.ui.utility

import androidx.compose.runtime.MutableState

internal class OutlinedInputTextFieldTrailingIconViewFirst(private val textHidden: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        textHidden.value = !textHidden.value
    }
}
