/*
 * Pairs an audience id (default -1) with availability entries, empty by default.
 */
package com.altazo.app_common.datamodel.offer

data class ReservableMetaData(
    val linkedAudienceId: Long = -1,
    val availability: List<AvailabilityMetaData> = listOf()
)
