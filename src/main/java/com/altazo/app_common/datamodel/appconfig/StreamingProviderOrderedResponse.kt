/*
 * One streaming provider entry with an active flag and an order that defaults to Int.MAX_VALUE.
 */
package com.altazo.app_common.datamodel.appconfig

data class StreamingProviderOrderedResponse(
    override val active: Boolean = false,
    override val order: Int = Int.MAX_VALUE,
    val title: String = "",
    val url: String = "",
    val mobileAsset: String = "",
) : HardcodedOrderableItem
