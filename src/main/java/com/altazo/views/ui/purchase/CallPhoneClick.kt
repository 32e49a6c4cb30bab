/*
 * Binds one phone number to a callback, producing a no-argument click handler.
 */
package com.altazo.views.ui.purchase

class CallPhoneClick(private val onClickPhone: (String) -> Unit, private val phoneNumber: String) : () -> Unit {
    override fun invoke() = onClickPhone(phoneNumber)
}
