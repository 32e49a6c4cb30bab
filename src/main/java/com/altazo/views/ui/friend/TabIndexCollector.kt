/*
 * Stores each tab index emitted by a flow into the view model, so the latest value wins.
 */
package com.altazo.views.ui.friend

import kotlinx.coroutines.flow.FlowCollector

internal class TabIndexCollector(
    private val viewModel: IFriendContentProvider
) : FlowCollector<Int> {
    
    override suspend fun emit(value: Int) {
        viewModel.currentTabIndex = value
    }
}
