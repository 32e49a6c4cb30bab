/*
 * Holds one tab's paged list of connections for an account. The connections property builds a
 * Pager over ConnectionSource, starting from a key made of the account id and filter strings. List
 * scroll state and paging-items handling come from the default delegate implementations.
 */
package com.altazo.views.ui.follow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.altazo.app_common.paging.connection.ConnectionSource
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.paging.connection.ConnectionSourceKey
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

import kotlinx.coroutines.flow.Flow

open class ConnectionContent(
    var index: Int,
    val connectionRepository: ConnectionRepository?,
    private val accountId: Long,
    val filters: List<String>
): ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ConnectionSourceItem> by DefaultLazyPagingItems(){

    /**
     * A new Pager is built on every read, so each access returns a separate flow. The first load
     * requests 10 items and later pages request 5. connectionRepository must be non-null when the
     * source factory runs, or the !! throws.
     */
    open val connections: Flow<PagingData<ConnectionSourceItem>>
        get() = Pager(
            config = PagingConfig(
                pageSize = 5,
                initialLoadSize = 10
            ),
            initialKey = ConnectionSourceKey(
                accountId = accountId,
                filters = filters
            ),
            pagingSourceFactory = { ConnectionSource(connectionRepository = connectionRepository!!) }
        ).flow
}
