/*
 * Exposes an untyped upstream flow as a flow of PagingData of source items by sending each value
 * through EventsMapCollector.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsMapFlow(
    private val flow: Flow<Any?>
) : Flow<PagingData<ISourceItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        // The upstream flow is collected anew on every collect call.
        flow.collect(EventsMapCollector(collector))
    }
}
