/*
 * Pulls the social providers typed to Content, the member and watched counts and list navigation
 * into one interface. It adds the liked and favorited state, the counts and the per-button show
 * flags that the detail screen reads.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.ui.card.interfaces.ISocialInteractionChatProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable

/**
 * Like, favorite, share, comment, join, flag and chat actions on the shown content, with the counts
 * and the show flags of their buttons.
 */
interface IContentDetailSocialInteractions : ISocialInteractionInfoProvider<Content>,
    ISocialInteractionFlagProvider<Content>, ISocialInteractionJoinProvider<Content>,
    ISocialInteractionChatProvider<Content>, IContentMembers, IContentWatchedCount,
    IListContentNavigable {
    override val content: Content
    val contentId: Long
    val isLiked: Boolean
    /**
     * Counts are Strings, so any number formatting happens in the implementer before the screen
     * sees them.
     */
    val likeCount: String
    val isFavorited: Boolean
    val sharedCount: String
    val commentsCount: String
    val showSocialInteractions: Boolean
    val showLikeButtonContent: Boolean
    val showFavoriteButtonContent: Boolean
    val showShareButtonContent: Boolean
    val showCommentButtonContent: Boolean
    val showWatchedButtonContent: Boolean
}
