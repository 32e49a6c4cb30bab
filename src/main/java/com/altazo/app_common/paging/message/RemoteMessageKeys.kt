package com.altazo.app_common.paging.message

/**
 * Holds the previous and next page keys recorded for one message, identified by messageId.
 */
class RemoteMessageKeys(
    val messageId: Long,
    val previousPage: Int?,
    val nextPage: Int?
)
