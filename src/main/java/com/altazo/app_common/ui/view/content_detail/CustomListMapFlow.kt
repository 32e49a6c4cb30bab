/*
 * Adapts an untyped upstream flow into a flow of PagingData of source items by sending every
 * upstream value through CustomListMapCollector.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomListMapFlow(
    private val flow: Flow<Any?>
) : Flow<PagingData<ISourceItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        // Each collect call starts a fresh collection of the upstream flow.
        flow.collect(CustomListMapCollector(collector))
    }
}
