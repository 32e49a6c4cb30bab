package com.altazo.common.compose.utility.chat

/**
 * Helpers shared by the chat screens and clients.
 */
object ChatUtils {
    /**
     * The title of the one-to-one chat between two accounts. It is the same whichever account
     * asks, so either side finds the chat by it: the smaller id first, for example 12 and 7 give
     * "7_12".
     */
    fun createOneToOneTitle(accountId: Long, otherAccountId: Long): String =
        "${minOf(accountId, otherAccountId)}_${maxOf(accountId, otherAccountId)}"
}
