/*
 * Holds a title and symbol; defaults give order Int.MAX_VALUE and inactive.
 */
package com.altazo.app_common.datamodel.appconfig

data class MarketWidgetInfo(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
    val title: String = "",
    val symbol: String = ""
): HardcodedOrderableItem
