package com.altazo.views.ui.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.ui.theme.templates.views.schedule.ScheduleTemplate
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseItemDetailParameters
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters

/**
 * One event or reservation of the selected day; tapping it selects it and loads its time slots.
 */
@Composable
internal fun LazyItemScope.CalendarItemRow(
    model: IScheduleViewModel,
    item: ICalendarItem,
    isSelected: Boolean
) {
    EventItemContent(model, item, isSelected).invoke(this)
}

/**
 * The time slots of the selected item in a horizontal row.
 */
@Composable
internal fun LazyItemScope.TimeSlotList(
    timeSlots: List<ITimeSlot>,
    model: IScheduleViewModel,
    template: ScheduleTemplate
) {
    TimeSlotRow(timeSlots, model, template).invoke(this)
}

/**
 * Shown under a reservable item that has no time slot on the selected day.
 */
@Composable
internal fun ReservableButton(template: ScheduleTemplate) {
    Text(
        text = template.reservableCalenderItemNoTimeAvailableText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        textAlign = TextAlign.Center,
        style = template.reservableCalenderItemNoTimeAvailableTextStyle
    )
}

/**
 * The done button under the list. A reservation opens its purchase item; a chosen time slot opens
 * the matching child offer; an event without slots opens its offer.
 */
@Composable
internal fun DoneButtonContent(model: IScheduleViewModel) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 15.dp),
        contentAlignment = Alignment.Center
    ) {
        DoneButton(
            modifier = Modifier.fillMaxWidth(),
            text = DoneButtonText(model),
            enabled = isDoneButtonEnabled(model)
        ) {
            val selectedItem = model.selectedCalendarItem
            when {
                selectedItem is PurchaseItemCalendarItem -> model.navigationSettings.toPurchaseItemDetail(
                    DefaultPurchaseItemDetailParameters(
                        purchaseOrderId = selectedItem.parentId,
                        purchaseItemId = selectedItem.id
                    )
                )
                model.selectedTimeSlot != null -> model.loadAndNavigateToChildOffer(selectedItem)
                selectedItem != null -> model.navigationSettings.toOfferDetail(
                    OfferDetailParameters(selectedItemId(model))
                )
            }
        }
    }
}
