package com.altazo.views.ui.post

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

internal class PostDetailViewContentInternalFavoriteAction(
    private val viewModel: IPostDetailViewModel,
    private val context: Context
) : () -> Unit {

    /**
     * Favorites the post, or unfavorites it when it is already a favorite.
     */
    override fun invoke() {
        viewModel.performFavorite(
            context,
            viewModel.content
        )
    }

}
