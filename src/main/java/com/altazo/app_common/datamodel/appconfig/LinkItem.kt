/*
 * Holds a link's title, URL and icon; defaults give order Int.MAX_VALUE and inactive.
 */
package com.altazo.app_common.datamodel.appconfig

data class LinkItem(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
    val title: String,
    val url: String,
    val icon: String
): HardcodedOrderableItem
