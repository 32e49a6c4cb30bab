/*
 * Holds an active flag and a TabSectionOrder list, empty by default.
 */
package com.altazo.app_common.datamodel.appconfig

data class MarketplaceSectionOrder(
    val active: Boolean = false,
    val items: List<TabSectionOrder> = emptyList()
)
