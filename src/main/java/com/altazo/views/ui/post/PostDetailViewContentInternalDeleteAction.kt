package com.altazo.views.ui.post

import android.content.Context

internal class PostDetailViewContentInternalDeleteAction(
    private val viewModel: IPostDetailViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // content is read on click, so the current post is deleted.
        viewModel.DeletePost(context, viewModel.content)
    }
}
