package com.altazo.views.ui.card.interfaces

import android.content.Context

import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.views.ui.view_model.interfaces.ICanHideStatCounts

/**
 * Interface that provides and is responsible for tracking content and perform likes, shares, favorites, comments.
 * One must implement this interface along with those that he cares to implement to track information
 */
interface ISocialInteractionInfoProvider<T> :
    ICanHideStatCounts where T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {

    val content: T

    /**
     * Each perform method takes the content explicitly, and a completion block that defaults to a
     * no-op.
     */
    fun performLikeUnlike(
        context: Context,
        content: T,
        completionBlock: () -> Unit = {}
    )

    fun performShare(
        context: Context,
        content: T,
        completionBlock: () -> Unit = {}
    )

    fun performFavorite(
        context: Context,
        content: T,
        completionBlock: () -> Unit = {}
    )

    fun performComment(
        context: Context,
        content: T,
        completionBlock: () -> Unit = {}
    )
}
