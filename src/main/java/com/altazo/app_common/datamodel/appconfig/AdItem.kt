package com.altazo.app_common.datamodel.appconfig

/**
 * One configured ad, named by the id of the ad mission it shows. -1 means no ad.
 */
data class AdItem(
    val id: Long = -1L,
)
