package com.altazo.app_common.datamodel.appconfig

/**
 * A set of configured ads that is shown only while active.
 */
data class AdItems(
    val items: List<AdItem> = emptyList(),
    override val active: Boolean = false,
) : HardcodedActiveItem
