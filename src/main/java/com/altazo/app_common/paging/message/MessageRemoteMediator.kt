package com.altazo.app_common.paging.message

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.chat.MessageJoiner
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.sdk.helpers.LogCat

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the messages of one chat from our remote endpoint, newest first, and stores them with
 * their owners and attachments in our local database, so that the UI can load them from there.
 */
@OptIn(ExperimentalPagingApi::class)
class MessageRemoteMediator(
    private val repository: ChatRepository,
    val dbHelper: DatabaseHelper,
    val ownerId: Long,
    val parentChatId: Long,
    val searchValue: String,
) : RemoteMediator<Int, MessageJoiner>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MessageJoiner>
    ): MediatorResult {
        val page = when (loadType) {
            // A refresh starts the chat again from its newest messages.
            LoadType.REFRESH -> DEFAULT_PAGE_INDEX
            // The list always starts at the newest page, so there is nothing before it.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // No key yet means the refresh result is not stored yet; a null nextKey means the
                // oldest message was reached.
                remoteKeys?.nextPage
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        return try {
            val pageSize = state.config.pageSize
            // Page 2 with pageSize 25 skips the 50 newest messages.
            val messages = repository.fetchMessagesOrNull(
                accountId = ownerId,
                chatId = parentChatId,
                start = page * pageSize,
                limit = pageSize,
                keyword = searchValue.ifBlank { null },
                descending = true
            ) ?: return MediatorResult.Error(Exception("No response from server"))

            // The answer has no more-results flag, so only an empty page ends the list.
            val endOfPaginationReached = messages.isEmpty()
            LogCat.d(TAG, "Total message count: ${messages.size}")

            // Keys and messages are written together, so each stored message has its keys.
            dbHelper.appDatabase.withTransaction {
                val chatDao = dbHelper.appDatabase.chatDao()
                if (loadType == LoadType.REFRESH) {
                    // The keys and messages of the chat are replaced by the newest page.
                    chatDao.clearRemoteMessageKeys()
                    chatDao.clearMessagesForParent(parentChatId)
                }
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = messages.map {
                    RemoteMessageKeys(it.id, prevKey, nextKey)
                }
                chatDao.insertRemoteMessageKeys(keys)
                chatDao.insertMessagesWithExtraData(messages)
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            MediatorResult.Error(exception)
        }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, MessageJoiner>
    ): RemoteMessageKeys? {
        // Empty pages are skipped, so the key comes from the last message actually loaded.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { messageJoiner ->
                dbHelper.appDatabase.chatDao().remoteKeysMessageId(messageJoiner.message.messageId)
            }
    }

    companion object {
        val TAG: String = MessageRemoteMediator::class.java.simpleName
        const val DEFAULT_PAGE_INDEX = 0
    }
}
