/*
 * Holds one availability time slot as an ITimeSlot, with a default for every field so a blank
 * instance can be built. Selection is kept in Compose mutable state declared in the class body.
 * That keeps it out of the data class's generated members, and lets changes to isSelected trigger
 * recomposition where Compose reads it.
 */
package com.altazo.app_common.datamodel.offer

import androidx.compose.runtime.mutableStateOf
import com.altazo.common.calendar.ITimeSlot

data class AvailabilityMetaData(
    val availabilityId: Long = -1,
    override val startDate: Long = 0,
    override val endDate: Long = 0,
    override val dayOfWeek: Int = 1,
    override val startTime: Long = 0,
    override val endTime: Long = 0,
    override val timeZone: String = ""
): ITimeSlot {

    // UI Selection state
    private val selectedState = mutableStateOf(false)
    override val timeSlotId: Long = availabilityId
    override var isSelected: Boolean
        get() = selectedState.value
        set(value) {
            selectedState.value = value
        }

    override fun toString(): String {
        return "AvailabilityMetaData(availabilityId=$availabilityId, startDate=$startDate, endDate=$endDate, dayOfWeek=$dayOfWeek, startTime=$startTime, endTime=$endTime, timeZone='$timeZone')"
    }

    /**
     * Two slots are equal only when their availabilityId values match; times, zone and selection
     * are ignored, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AvailabilityMetaData

        if (availabilityId != other.availabilityId) return false

        return true
    }

    override fun hashCode(): Int {
        return availabilityId.hashCode()
    }
}
