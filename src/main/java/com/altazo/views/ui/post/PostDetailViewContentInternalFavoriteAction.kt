package com.altazo.views.ui.post

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

private class PostDetailViewContentInternalFavoriteAction(
    private val viewModel: IPostDetailViewModel,
    private val context: Context
) : () -> Unit {

    /**
     * Both casts are preconditions: a non-ISocialInteractionInfoProvider view model or
     * non-ILikeable content throws ClassCastException.
     */
    override fun invoke() {
        (viewModel as ISocialInteractionInfoProvider).performFavorite(
            context,
            viewModel.getContent() as ILikeable
        )
    }

}
