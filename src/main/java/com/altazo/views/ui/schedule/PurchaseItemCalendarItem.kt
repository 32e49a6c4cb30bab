/*
 * Wraps a PurchaseItem so it can act as both a calendar event and a reservable, with nearly every
 * property read from the wrapped item on each access. The only state of its own is the selection
 * flag, held in Compose state so that UI reading isSelected recomposes when it changes. Equality
 * and hashing depend only on the purchase item id. As a result, two wrappers whose items share an
 * id count as the same entry even if their other fields differ.
 */
package com.altazo.views.ui.schedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemType
import com.altazo.common.calendar.ITimeSlot
import com.altazo.sdk.enums.ClassNameApiMap

class PurchaseItemCalendarItem(override val item:PurchaseItem): IEventCalendarItem, IReservable {
    /**
     * Each new wrapper starts unselected, so selection does not carry over when a fresh wrapper is
     * built for the same item.
     */
    private var selectedState by mutableStateOf(false)

    override val parentId: Long
        get() = item.purchaseOrderId

    // NOTE: we might want to add a better is : Type + Id
    // it's possible for things to not be as expected
    override val id: Long
        get() = item.purchaseItemId

    override val title: String
        get() = item.title
    /**
     * Any price above zero counts as paid; for example, a fullPrice of 0 gives false.
     */
    override val isPaidEvent: Boolean
        get() = item.fullPrice > 0
    override val isOnSiteEvent: Boolean
        get() = false

    override val locationDescription: String
        get() = item.description
    override val type: String
        get() = item.type.name
    /**
     * This is a fixed -1 rather than a value from the item.
     */
    override val linkedAudienceId: Long
        get() = -1

    override val startDate: Long
        get() = item.startDate
    override val endDate: Long
        get() = item.endDate

    override val reservableId: Long
        get() = item.reservableId
    override val reservableType: ClassNameApiMap
        get() = item.reservableType
    override val reservableMetaData: ReservableMetaData
        get() = item.reservableMetaData

    override val isReservable: Boolean
        get() {
            return item.isReservable
        }
    override val isOwnedReservation: Boolean get() {
        // Only EXTERNAL_RESERVATION items are reported as owned; every other PurchaseItemType
        // gives false.
        return item.type == PurchaseItemType.EXTERNAL_RESERVATION
    }

    override var isSelected: Boolean
        get() = selectedState
        set(value) {
            selectedState = value
        }

    override val isValidItem: Boolean
        get() = item.isValid


    override val timeSlots: List<ITimeSlot>
        get() = reservableMetaData.availability

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance never equals this one, even with the
        // same id.
        if (javaClass != other?.javaClass) return false
        other as PurchaseItemCalendarItem

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // This hashes the same id that equals compares, so equal wrappers land in the same hash
        // bucket.
        return id.hashCode()
    }
}
