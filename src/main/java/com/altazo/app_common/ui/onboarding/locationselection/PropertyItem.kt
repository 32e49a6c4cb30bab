package com.altazo.app_common.ui.onboarding.locationselection

/**
 * One property of the properties asset: the retailer location it stands for, its display title and
 * the content filter that applies while it is the current property. Gson fills it, and keys absent
 * from the JSON keep these defaults.
 */
data class PropertyItem(
    val retailerLocationId: Long = -1L,
    val title: String = "",
    val filterId: Long? = null,
)
