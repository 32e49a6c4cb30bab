/*
 * Identifies a chat and its content, with a nullable list of nullable user ids, the
 * sendHeyyepLinkAtStartup flag, and a placeholder image URL and title.
 */
package com.altazo.views.utility.navigation

interface INavigateToConversationParameters {
    val chatId: Long
    val contentId: Long
    val userIds: List<Long?>?
    val sendHeyyepLinkAtStartup : Boolean
    val placeholderImageUrl : String
    val placeholderTitle : String
}
