/*
 * Wraps an Offer so it can be shown and reserved as a calendar entry. Almost every property reads
 * straight through to the wrapped offer on each access, so values follow the offer and nothing is
 * cached. Only the selection flag is kept here, in Compose state. Identity rests on the offer's
 * location id alone.
 */
package com.altazo.views.ui.schedule

import androidx.compose.runtime.mutableStateOf

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.common.calendar.ITimeSlot
import com.altazo.sdk.enums.ClassNameApiMap

class EventCalendarItem(override val item: Offer) : IEventCalendarItem, IReservable {
    /**
     * Held in Compose state rather than a plain field, so UI that reads isSelected recomposes when
     * it changes.
     */
    private var isSelectedState = mutableStateOf(false)

    override val id: Long
        get() = item.locationId

    override val parentId: Long
        get() = item.offerId

    override var isSelected: Boolean
        get() = isSelectedState.value
        set(value) {
            isSelectedState.value = value
        }

    override val isValidItem: Boolean
        get() = item.isValid()

    override val type: String
        get() = item.offerType

    /**
     * Equality and hashCode use only id, which is the offer's locationId, so two items that wrap
     * different offers at the same location compare equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EventCalendarItem
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override val endDate: Long
        get() = item.endDate

    override val startDate: Long
        get() = item.startDate

    override val timeSlots: List<ITimeSlot>
        get() = reservableMetaData.availability as List<ITimeSlot>

    override val isOnSiteEvent: Boolean
        get() = item.locationName.isNotEmpty()

    /**
     * Both prices must be above zero, and a null price counts as 0.0; for example, price 20.0 with
     * discountPrice null gives false.
     */
    override val isPaidEvent: Boolean
        get() = (item.discountPrice ?: 0.0) > 0.0 && (item.price ?: 0.0) > 0.0

    override val linkedAudienceId: Long
        get() = item.linkedAudienceId

    override val locationDescription: String
        get() = item.locationDescription

    override val title: String
        get() = item.title

    override val reservableId: Long
        get() = item.reservableId

    override val reservableType: ClassNameApiMap
        get() = item.reservableType

    override val reservableMetaData: ReservableMetaData
        get() = item.reservableMetaData

    override val isReservable: Boolean
        get() = item.isReservable

    override val isOwnedReservation: Boolean
        get() = false
}
