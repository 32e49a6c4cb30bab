/*
 * Click callback that passes the retailer's website URL to openWebsiteExternally with the given
 * context, reading the URL at click time.
 */
package com.altazo.views.ui.retailer

import android.content.Context

import com.altazo.views.utility.web.openWebsiteExternally

internal class OpenWebsiteAction(
    private val context: Context,
    private val viewModel: BaseRetailerLocationDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        openWebsiteExternally(context, viewModel.content.websiteUrl)
    }
}
