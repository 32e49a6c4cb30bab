/*
 * Collector that, for each emitted Int, resets the "Tabs" collapsable and then sends 1000F to
 * onScrollDeltaChanged.
 */
package com.altazo.views.ui.content_detail

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TabScrollReset(
    private val viewModel: IContentDetailsViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Int> {

    /**
     * Ignores the emitted value, and viewModel must implement ICollapsableHeader or the cast
     * throws.
     */
    override suspend fun emit(value: Int) {
        (viewModel as ICollapsableHeader).getCollapsable("Tabs").resetCollapsableValues(scope)
        (viewModel as ICollapsableHeader).onScrollDeltaChanged.invoke(1000F)
    }
}
