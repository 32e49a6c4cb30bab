/*
 * Adds the id, type, post button and teleport link that a group-based content detail needs. These
 * sit on top of the join and chat providers, both typed to Content, and list navigation.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.card.interfaces.ISocialInteractionChatProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable

/**
 * Join, post, chat and teleport buttons of a group-based content.
 */
interface IContentDetailGroupInfo : ISocialInteractionJoinProvider<Content>,
    ISocialInteractionChatProvider<Content>, IListContentNavigable {
    override val content: Content
    val contentId: Long
    val contentTypeType: Type
    val showPostButton: Boolean
    val onClickPostButton: () -> Unit
    /**
     * Nullable, so a content can have no teleport link.
     */
    val teleportUrl: String?
}
