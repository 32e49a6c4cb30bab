/*
 * Fetches users page by page from one of two remote sources (a user search or an event's attendee
 * list) and stores them in a Room database for a paged list to read. load picks a page index from
 * keys stored per user, getUsers turns that index into an offset request, and the users and their
 * keys are written in one transaction. Each database access picks the temp or app database by
 * useTempDb, so the users and their keys are read from and written to the same store.
 */
package com.altazo.app_common.paging.user

import android.location.Location

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.sdk.helpers.LogCat

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import javax.inject.Inject

/**
 * The Search endpoint calls userRepository and the EventAttendance endpoint calls offerRepository,
 * so the repository for the chosen endpoint must be non-null.
 */
@OptIn(ExperimentalPagingApi::class)
class UserRemoteMediator @Inject constructor(
    private val userRepository: UserRepository? = null,
    private val offerRepository: OfferRepository? = null,
    val dbHelper: DatabaseHelper,
    val accountId: Long,
    val keyword: String,
    val distance: Double,
    val audienceIds: List<Long>?,
    val location: Location?,
    val useTempDb: Boolean = true,
    val endPoint: Endpoint = Endpoint.Search,
    val eventAttendanceSearchParameters: IEventAttendanceSearchParameters? = null
):RemoteMediator<Int, UserEntity>() {

    companion object {
        /**
         * Page 0 is the first page, so the keys stored for its users have no prevKey.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Runs after each page of users is stored: a list's Room source starts watching the table in a coroutine of its
     * own, so a page stored during its first load is shown only once the list is reloaded here.
     */
    var onPageStored: () -> Unit = {}

    enum class Endpoint {
        Search,
        EventAttendance
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, UserEntity>
    ): MediatorResult {
        // This database must match the one chosen by the key lookups below, or stored keys would
        // never be found.
        val db = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // The nextKey of the item nearest the anchor, minus one, is the page holding that
                // item: nextKey 3 gives page 2. With no anchor or no stored key, or if that item
                // was on the last page (nextKey null), the refresh starts again at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys ?.prevKey
                // A stored key with no prevKey means the first page is already loaded; with no key
                // at all, success is reported without ending pagination.
                prevKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                // A stored key with no nextKey means an empty page already ended the list; with no
                // key, success is reported without ending pagination.
                nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
        }

        try {
            // Page 2 with a page size of 20 asks for users starting at offset 40.
            val pageSize = state.config.pageSize

            // The page index is turned into an item offset for the request
            val userList = getUsers(pageSize * page, state)
            val userEntityList = userList.map { UserEntity.fromUser(it) }

            LogCat.d(AccountRepository.TAG, "Total user result count: ${userEntityList.size}")

            // An empty page ends pagination, and no keys are written for it because there are no
            // users to attach them to.
            val endOfPaginationReached = userEntityList.isEmpty()
            // Keys and users are written together, so a user found by the list always has keys to
            // look up.
            db.withTransaction {
                // Every user in the page gets the same keys, so any one of them locates the pages
                // around it.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = userEntityList.map {
                    RemoteUserKeys(
                        userId = it.userId,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                db.userDao().insertRemoteUserKeys(keys)
                db.userDao().insertUserList(userEntityList)
            }
            // After the transaction commits, the list is reloaded only when more pages may follow.
            if (!endOfPaginationReached) onPageStored()
            return MediatorResult.Success(endOfPaginationReached)
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            return MediatorResult.Error(exception)
        }
    }

    suspend fun getUsers(start: Int, state: PagingState<Int, UserEntity>): List<User> {
        return when (endPoint) {
            // Without search parameters this returns an empty list, which load treats as the end
            // of pagination.
            Endpoint.EventAttendance -> {
                eventAttendanceSearchParameters
                    ?.let { offerRepository!!.fetchUsersAttendingEvent(
                        accountId = it.accountId,
                        offerId = it.offerId,
                        descending = it.descending,
                        offset = start,
                        pageSize = state.config.pageSize
                    )} ?: emptyList()
            }
            else -> {
                userRepository!!.getUsers(
                    accountId = accountId,
                    keyword = keyword,
                    distance = distance,
                    audienceIds = audienceIds ?: emptyList(),
                    start = start,
                    limit = state.config.pageSize,
                    location = location
                )
            }

        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, UserEntity>
    ): RemoteUserKeys? {
        val db = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase

        // Looks up keys through the item closest to the last accessed position, so a refresh
        // resumes near where the list was.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.userId?.let { userId ->
                db.userDao().remoteKeysUserId(userId)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, UserEntity>
    ): RemoteUserKeys? {
        val db = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase

        // Empty pages are skipped, so the first item of the first page with data is used.
        return state.pages.firstOrNull {
            it.data.isNotEmpty()
        }?.data?.firstOrNull()?.let { user ->
            db.userDao().remoteKeysUserId(user.userId)
        }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, UserEntity>
    ): RemoteUserKeys? {
        val db = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase

        // Empty pages are skipped, so the last item of the last page with data is used.
        return state.pages.lastOrNull {
            it.data.isNotEmpty()
        }?.data?.lastOrNull()?.let { user ->
            db.userDao().remoteKeysUserId(user.userId)
        }
    }

}
