/*
 * For every page number the flow emits, resets the "Tabs" collapsable and reports a scroll delta
 * of 1000 through the view model's header interface.
 */
package com.altazo.views.ui.purchase

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted value is ignored, and a view model that does not implement ICollapsableHeader makes
 * both casts throw ClassCastException.
 */
internal class TabPageCollector (private val viewModel: BaseWalletViewModel, private val scope: CoroutineScope) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        (viewModel as ICollapsableHeader).getCollapsable("Tabs").resetCollapsableValues(scope)
        (viewModel as ICollapsableHeader).onScrollDeltaChanged.invoke(1000.0f)
    }
}
