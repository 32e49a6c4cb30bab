package com.altazo.app_common.datamodel.appconfig

/**
 * An image asset that opens url when tapped; it is shown only while active.
 */
data class AssetClickable(
    override val active: Boolean = false,
    val image: String = "",
    val url: String = "",
) : HardcodedActiveItem
