/*
 * Holds a chat id with nullable previous and next integer paging keys.
 */
package com.altazo.app_common.paging.chat

class RemoteChatKeys(
    val chatId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
