/*
 * Pages chats from the repository into Room for the Paging library. load picks a page index, then
 * fetches pageSize chats at offset pageSize × index. It stores one RemoteChatKeys row per chat,
 * holding the neighbouring page numbers, together with the chats in one transaction. The helpers
 * read those rows back by chat id, so PREPEND, APPEND and REFRESH rely on keys written by earlier
 * loads.
 */
package com.altazo.app_common.paging.chat

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.ChatJoiner
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.sdk.enums.AlbumApiMap

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * This RemoteMediator is responsible for loading the chat data from our remote endpoint and storing
 * into our local database so that UI can load the chats from there
 **/
@OptIn(ExperimentalPagingApi::class)
class ChatRemoteMediator(
    private val chatRepository: ChatRepository,
    val dbHelper: DatabaseHelper,
    val accountId: Long,
    val keyword: String,
    val descending: Boolean = true,
    val sortField: AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
) : RemoteMediator<Int, ChatJoiner>() {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChatJoiner>
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // Subtracting one from nextKey recovers the page the anchored chat came from, so
                // nextKey 3 reloads page 2. With no anchor, no key row, or a null nextKey, loading
                // restarts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                // A null prevKey returns success without fetching. Pagination counts as ended if
                // the key row exists, meaning this is page 0, and as not ended if no row was
                // found.
                prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                // Same rule as PREPEND, using the last chat's nextKey.
                nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }



        return try {
            val pageSize = state.config.pageSize
            // For example, page 2 with pageSize 20 skips 40 chats.
            val skip = pageSize * page


            val chats = chatRepository.fetchChatsOrNull(
                accountId = accountId,
                start = skip,
                limit = pageSize,
                keyword = keyword,
                sortField = sortField,
                descending = descending,
                categoryFilterIds =  AppCommonApplication.getApplicationFilters())
                 ?: return MediatorResult.Error(Exception("No response from server"))

            // An empty page ends paging, and its keys list is empty too.
            val endOfPaginationReached = chats.isEmpty()

            // Keys and chats commit together, so a chat stored by this load always has its key
            // row.
            dbHelper.appDatabase.withTransaction {
                // Every chat on a page shares these keys, and page 0 has no previous page.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = chats.map {
                    RemoteChatKeys(chatId = it.id, prevKey = prevKey, nextKey = nextKey)
                }
                dbHelper
                        .appDatabase
                        .chatDao()
                        .insertRemoteChatKeys(remoteChatKeys = keys)
                dbHelper.appDatabase.chatDao().insertChatsWithExtraData(chats)
            }


            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)

        } catch (exception: IOException) {
            MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown rather than reported as a load error.
            throw exception
        } catch (exception: Throwable){
            MediatorResult.Error(exception)
        }

    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, ChatJoiner>
    ): RemoteChatKeys? {
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.chat?.let { chat ->
                dbHelper.appDatabase.chatDao().remoteKeysChatId(chat.chatId)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, ChatJoiner>
    ): RemoteChatKeys? {
        // Skips empty pages to find the first loaded chat, then looks up its key row.
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { chatJoiner ->
                dbHelper.appDatabase.chatDao().remoteKeysChatId(chatJoiner.chat.chatId)
            }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, ChatJoiner>
    ): RemoteChatKeys? {
        // Takes the last chat of the last non-empty page.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { chatJoiner ->
                dbHelper.appDatabase.chatDao().remoteKeysChatId(chatJoiner.chat.chatId)
            }
    }
}
