/*
 * Holds the values for opening a conversation: chat and content ids, member user ids, a
 * placeholder title and image URL, and the sendHeyyepLinkAtStartup flag.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.INavigateToConversationParameters

class DefaultNavigateToConversationParameters(
    override val chatId: Long,
    override val contentId: Long,
    override val userIds: List<Long>,
    override val placeholderTitle: String,
    override val placeholderImageUrl: String,
    override val sendHeyyepLinkAtStartup: Boolean,
) : INavigateToConversationParameters
