package com.altazo.app_common.paging.activeworlds

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.altazo.app_common.datamodel.activeworlds.WorldEntity
import com.altazo.app_common.persistence.DatabaseHelper

/**
 * Mediates the world list. The worlds come in as a whole list, written to the worlds table by the
 * list's own refresh (insertWorldsWithExtraData), not page by page from a server, so there is no
 * further page to fetch: every load ends the list and the paging source shows what the table holds.
 */
@OptIn(ExperimentalPagingApi::class)
class WorldRemoteMediator(
    val dbHelper: DatabaseHelper,
) : RemoteMediator<Int, WorldEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, WorldEntity>
    ): MediatorResult {
        return MediatorResult.Success(endOfPaginationReached = true)
    }
}
