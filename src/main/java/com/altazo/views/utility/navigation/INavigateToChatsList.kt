/*
 * Exposes a callback that opens a chats list for a Long id.
 */
package com.altazo.views.utility.navigation

interface INavigateToChatsList {
    val toChatsList: (Long) -> Unit
}
