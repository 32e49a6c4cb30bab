/*
 * Click callback that builds a map intent from the retailer's full address and launches it with
 * the given context.
 */
package com.altazo.views.ui.retailer

import android.content.Context

import com.altazo.views.utility.map.CreateMapIntent

internal class OpenMapAction(
    private val viewModel: BaseRetailerLocationDetailViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val map = CreateMapIntent(viewModel.content.fullAddress)
        context.startActivity(map)
    }
}
