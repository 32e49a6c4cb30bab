/*
 * Holds link items with an order and active flag; defaults place it last and inactive.
 */
package com.altazo.app_common.datamodel.appconfig

data class MoreLinkItems(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
    val items: List<LinkItem> = emptyList()
) : HardcodedOrderableItem
