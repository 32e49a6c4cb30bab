/*
 * Draws one calendar item as an animated, full-width event row in a lazy list and turns taps on it
 * into selection changes on the shared schedule view model. A tap toggles the selected item and
 * clears any shown time slots and chosen slot. If the new selection is reservable, it then asks
 * for that item's slots on the selected day. It needs selectedDate to be set and calendarItem to
 * be an IEventCalendarItem, or the non-null assertion and the cast throw.
 */
package com.altazo.views.ui.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.common.calendar.ICalendarItem
import java.time.ZoneId

@OptIn(ExperimentalFoundationApi::class)
internal class EventItemContent(private val viewModel: IScheduleViewModel, private val calendarItem: ICalendarItem, private val isSelected: Boolean) :
    @Composable
    (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            EventItem(
                Modifier
                    .animateItemPlacement()
                    .fillMaxWidth(), viewModel.selectedDate!!, calendarItem as IEventCalendarItem, isSelected
            ) {
                // Tapping the item that is already selected deselects it; tapping any other item
                // selects that one instead.
                viewModel.selectedCalendarItem = if (viewModel.selectedCalendarItem == it) null else it
                // Old slots and the old slot choice are cleared before any reload, so slots from
                // the previous item are never shown or kept selected.
                viewModel.shownTimeSlots.clear()
                viewModel.selectedTimeSlot = null
                if (viewModel.selectedCalendarItem is IReservable && (viewModel.selectedCalendarItem as IReservable).isReservable) {
                    // The range starts at midnight of the selected date in the device's time zone.
                    val startInstant = viewModel.selectedDate!!.atStartOfDay(
                        ZoneId.systemDefault()
                    )
                    // plusDays keeps local midnight, so across a daylight-saving change the range
                    // can be 23 or 25 hours long.
                    val endInstant = startInstant.plusDays(1)
                    //from the beginning of the day selected to the end of the day
                    viewModel.loadTimeSlots(
                        viewModel.selectedCalendarItem as IReservable,
                        startInstant.toEpochSecond() * 1000,
                        endInstant.toEpochSecond() * 1000
                    )
                }
            }
        }
    }
}
