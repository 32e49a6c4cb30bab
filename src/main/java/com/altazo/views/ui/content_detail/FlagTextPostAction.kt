/*
 * Packages flagging of the view model's current content as a no-argument callback. On invoke it
 * casts the view model to ISocialInteractionFlagProvider<Content> and flags the current content.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import com.altazo.app_common.datamodel.content.Content

import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

internal class FlagTextPostAction(
    private val viewModel: IContentHeaderTextPost,
    private val context: Context): () -> Unit {
    override fun invoke() {
        (viewModel as ISocialInteractionFlagProvider<Content>).performFlagContent(context, viewModel.content)
    }
}
