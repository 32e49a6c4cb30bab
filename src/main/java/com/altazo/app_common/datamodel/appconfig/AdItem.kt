package com.altazo.app_common.datamodel.appconfig

/**
 * One configured ad, named by the id of the ad mission it shows. -1 means no ad. An interstitial
 * item may be tied to one retailer location and switched off.
 */
data class AdItem(
    val id: Long = -1L,
    val active: Boolean = false,
    val retailerLocationId: Long = -1L,
)
