/*
 * State for a filter screen: a show toggle, its filterable sections and the filter tabs that are
 * enabled.
 */
package com.altazo.views.ui.filter

import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.views.ui.filter.filterables.IFilterable

interface IFilterViewModel {
    var showFilter: Boolean
    val filterables: List<IFilterable>
    val enabledFilterTabs: List<FilterViewTabItem>
}
