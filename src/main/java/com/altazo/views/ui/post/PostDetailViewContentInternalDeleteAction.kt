package com.altazo.views.ui.post

import android.content.Context

private class PostDetailViewContentInternalDeleteAction(
    private val viewModel: IPostDetailViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // getContent() is read on click, so the current post is deleted.
        viewModel.DeletePost(context, viewModel.getContent())
    }
}
