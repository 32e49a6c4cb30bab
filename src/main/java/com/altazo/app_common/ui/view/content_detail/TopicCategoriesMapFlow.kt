/*
 * Presents an untyped flow as a flow of source-item paging data, and each collect call subscribes
 * to the wrapped flow with a fresh topic mapping collector.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TopicCategoriesMapFlow(
    private val flow: Flow<*>
) : Flow<PagingData<ISourceItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        flow.collect(TopicCategoriesMapCollector<Any?>(collector))
    }
}
