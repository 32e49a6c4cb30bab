package com.altazo.app_common.datamodel.ad

/**
 * Room row for an ad, keyed by the ad id alone.
 */
data class AdEntity(
    val id: Long
)
