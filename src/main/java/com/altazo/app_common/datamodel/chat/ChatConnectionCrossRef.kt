/*
 * Links a chat id to one member connection's account id.
 */
package com.altazo.app_common.datamodel.chat

data class ChatConnectionCrossRef(
    val chatId: Long,
    val connectionAccountId: Long,
) {

}
