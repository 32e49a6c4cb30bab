package com.altazo.views.ui.card.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat

/**
 * Interface that provides and is responsible for tracking content and perform chat click action.
 * One must implement this interface along with those that he cares to implement to track information
 */
interface ISocialInteractionChatProvider<T : ILinkToChat> {

    val content: T

    /**
     * Takes the general Content type rather than T, so any content can open a chat.
     */
    fun navigateToChat(
        content: Content
    )
}
