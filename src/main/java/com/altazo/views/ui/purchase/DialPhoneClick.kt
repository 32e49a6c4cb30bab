/*
 * Starts, from the supplied context, the intent that createDialIntent builds for the tapped phone
 * number.
 */
package com.altazo.views.ui.purchase

import android.content.Context

import com.altazo.views.utility.telephony.createDialIntent

class DialPhoneClick(private val context: Context) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        context.startActivity(createDialIntent(phoneNumber))
    }
}
