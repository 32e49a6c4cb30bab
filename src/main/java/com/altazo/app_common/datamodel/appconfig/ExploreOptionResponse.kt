package com.altazo.app_common.datamodel.appconfig

/**
 * One explore button: its image and the deep link it opens. Unset order is Int.MAX_VALUE.
 */
data class ExploreOptionResponse(
    override val active: Boolean = false,
    override val order: Int = Int.MAX_VALUE,
    val mobileImage: String = "",
    val deepLink: String = "",
) : HardcodedOrderableItem
