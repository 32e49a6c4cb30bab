/*
 * Sets a field's focus neighbours, so moving back reaches the last-name input and moving forward
 * reaches the city input.
 */
package com.altazo.views.ui.purchase

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class CityFocusLinks(private val lastNameInput: FocusRequester, private val cityInput: FocusRequester) : Function1<FocusProperties, Unit> {
	override fun invoke(it: FocusProperties) {
		it.previous = lastNameInput
		it.next = cityInput
	}
}
