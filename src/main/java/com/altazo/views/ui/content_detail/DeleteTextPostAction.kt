/*
 * Packages deletion of the view model's current content as a no-argument callback, reading
 * viewModel.content at each call.
 */
package com.altazo.views.ui.content_detail

import android.content.Context

import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

internal class DeleteTextPostAction(
    private val viewModel: IContentHeaderTextPost,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.performDeleteTextPost(context, viewModel.content)
    }
}
