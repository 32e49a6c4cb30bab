/*
 * Opens a map for a URL string by starting the intent that CreateMapIntent builds, using the held
 * context.
 */
package com.altazo.views.ui.purchase

import android.content.Context

import com.altazo.views.utility.map.CreateMapIntent

class MapClick(private val context: Context) : (String) -> Unit {
    override fun invoke(mapUrl: String) {
        val intent = CreateMapIntent(mapUrl)
        context.startActivity(intent)
    }
}
