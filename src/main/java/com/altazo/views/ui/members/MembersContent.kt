/*
 * Supplies one tab of members as paged data, with list and paging state delegated to default
 * implementations. Each collection of connections builds a Pager whose first key carries the
 * account, content, start position, pending flag and filters. Each loaded Connection is wrapped as
 * a SwipeToRevealItem before it reaches the list.
 */
package com.altazo.views.ui.members

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.paging.member.MemberSource
import com.altazo.app_common.paging.member.MemberSourceKey
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.ui.SwipeToRevealItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class MembersContent(var index: Int,
                     val connectionRepository: ConnectionRepository?, private val accountId: Long, private val contentId: Long, private val pending: Boolean, private val start: Int, val filters: List<String>, val memberSource: MemberSource?): ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<SwipeToRevealItem<Connection>> by DefaultLazyPagingItems() {

    fun onViewEvent(connection: Connection) {

    }
    private val modificationEvents = MutableStateFlow<List<Connection>>(listOf())

    /**
     * A getter rather than a stored value, so every read builds a new Pager and flow; collect it
     * once and cache it, or paging restarts from the initial key.
     */
    val connections: Flow<PagingData<SwipeToRevealItem<Connection>>>
        get() = Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 20),
            initialKey = MemberSourceKey(accountId, contentId, start, pending, filters)) {
           // Pager calls this factory for the first load and again after each invalidation. The !!
           // throws a NullPointerException at that point, not at construction, if no repository
           // was given.
           MemberSource(
            connectionRepository!!
        )
        }.flow.map {
                pagingData -> pagingData.map { SwipeToRevealItem(it.connection) }
        }
}
