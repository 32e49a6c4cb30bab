/*
 * Extends the calendar item contract with a parent id and three event flags.
 */
package com.altazo.views.ui.schedule

import com.altazo.common.calendar.ICalendarItem

interface IEventCalendarItem : ICalendarItem {
    val parentId: Long
    val isOnSiteEvent: Boolean
    val isPaidEvent: Boolean
    val isOwnedReservation: Boolean
}
