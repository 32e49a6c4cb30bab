/*
 * Provider entry with order and active flag; unset ids default to -1, order to Int.MAX_VALUE.
 */
package com.altazo.app_common.datamodel.appconfig

data class MultiverseProviderOrderedResponse(
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false,
    val title: String = "",
    val audienceId: Long = -1L,
    val filterId: Long = -1L,
    val url: String = ""
) : HardcodedOrderableItem
