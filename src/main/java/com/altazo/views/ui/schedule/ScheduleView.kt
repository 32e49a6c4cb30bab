/*
 * Draws the schedule screen: a pull-to-refresh list with a header, the calendar items for the
 * selected date and, under the selected item, either its time slots or a reserve button, with a
 * done button that slides in at the bottom. ScheduleView gets the Hilt view model, gives it the
 * navigation settings and starts the first load, then hands it to ScheduleContent through the
 * IScheduleViewModel interface. All selection state (date, calendar item, time slot) lives in the
 * view model, and the helper functions here only read it to decide the done button's text,
 * visibility, enabled state and target id. The row composables take their colours, shapes, text
 * and icons from the scheduleTemplate and eventItemTemplate of LocalThemeTemplate.
 */
package com.altazo.views.ui.schedule

import android.content.pm.ActivityInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.time.LocalDate

@Composable
fun ScheduleView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    isHomeBottomNavItem: Boolean = false,
) {
    // The view model is scoped by hiltViewModel, so each recomposition gets the same instance and
    // keeps its selection and loaded data.
    val viewModel: ScheduleViewModel = hiltViewModel()

    // This runs on every recomposition, so the settings and the onResume call are applied again
    // each time the body runs, not just once.
    viewModel.navigationSettings = navigationSettings
    viewModel.onResume()

    if (!isHomeBottomNavItem) {
        AssignAppBarComposer(viewModel, appBarComposer)
    }

    // The effect restarts whenever hasLocation changes. hasBeenLoadedOnce limits it to the first
    // load, so a later change of location does not refresh again once data has loaded.
    LaunchedEffect(viewModel.hasLocation) {
        if (!viewModel.hasBeenLoadedOnce) {
            viewModel.refresh()
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalThemeTemplate.current.scheduleTemplate().containerColor,
        contentColor = LocalThemeTemplate.current.scheduleTemplate().contentColor,
        content = {
            ScheduleContent(
                modifier = Modifier.fillMaxSize(),
                model = viewModel,
            )
        }
    )
}

@Composable
fun AssignAppBarComposer(
    viewModel: IScheduleViewModel,
    appBarComposer: AppBarComposer?
) {
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScheduleContent(
    modifier: Modifier = Modifier,
    model: IScheduleViewModel,
) {
    val calendarTemplate = LocalThemeTemplate.current.calendarTemplate()
    val template = LocalThemeTemplate.current.scheduleTemplate()
    Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)

    // The list state is created once and then kept on the model, so later compositions reuse it
    // rather than a fresh state that would scroll back to the top.
    if (!model.isLazyListStateInitialized()) {
        model.lazyListState = rememberLazyListState()
    }

    val selectedDay = model.selectedDate
    // With no selected date the list shows only the header. Otherwise the items for that day are
    // gathered from every calendar item list and flattened in list order. For example, lists
    // giving 2 and 1 items on that day produce 3 rows.
    val eventItems = if (selectedDay == null) {
        listOf<ICalendarItem>()
    } else {
        model.calendarItemLists
            .map { it.getCalendarItemsOnDay(selectedDay) }
            .flatten()
    }
    val timeSlots = model.shownTimeSlots
    // Pulling calls model.refresh(), and the indicator follows model.isRefreshing, which the model
    // reports.
    val pullRefresh = rememberPullRefreshState(
        refreshing = model.isRefreshing,
        onRefresh = { model.refresh() },
    )

    Box(modifier = modifier.pullRefresh(pullRefresh)) {

        Box(modifier = Modifier.fillMaxSize()) {
            // The 90dp bottom padding leaves room so the last rows can scroll clear of the done
            // button, which is aligned to the bottom over the list.
            LazyColumn(modifier = Modifier.fillMaxSize(),
                state = model.lazyListState,
                contentPadding = PaddingValues(
                    bottom = 90.dp
                ),
            ) {
                item {
                    ScheduleHeader(
                        model = model,
                        calendarTemplate = calendarTemplate
                    )
                }
                // isSelected is worked out per item by equality with the model's selected item, so
                // only a matching item opens its extra row below it.
                for(calendarItem in eventItems) {
                    val isSelected = model.selectedCalendarItem == calendarItem
                    item {
                        CalendarItemRow(
                            model = model,
                            item = calendarItem,
                            isSelected = isSelected
                        )
                    }
                    if(isSelected) {
                        // The extra row is chosen like this: while slots load, or once there are
                        // slots, TimeSlotList is shown, even with an empty list during loading.
                        // When loading has ended with no slots, a reservable item gets
                        // ReservableButton and any other item gets nothing.
                        if (timeSlots.isEmpty() && !model.isLoadingTimeSlots) {
                            if (model.selectedCalendarItem is IReservable &&
                                (model.selectedCalendarItem as IReservable).isReservable
                            ) {

                                item {
                                    ReservableButton(template)
                                }
                            }
                        } else {
                            item {
                                TimeSlotList(timeSlots, model, template)
                            }
                        }
                    }
                }
            }
            // Visibility comes from shouldShowDoneButton on each recomposition, so choosing or
            // clearing a selection animates the bar in or out.
            AnimatedVisibility(visible = shouldShowDoneButton(model), modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)) {
                Surface(modifier = Modifier
                    .fillMaxWidth()
                    .background(template.doneButtonBackgroundGradientBrush),
                    color = template.doneButtonBackgroundColor,
                    content = {
                        DoneButtonContent(model)
                    })
            }
        }
        // Declared after the inner Box so it is drawn above the list and the done button.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = model.isRefreshing,
            state = pullRefresh,
        )
    }

}

/**
 * @return the text for the done button of the selected calendar item
 */
@Composable
internal fun DoneButtonText(model: IScheduleViewModel): String {
    // The text follows the selected item's type: a PurchaseItemCalendarItem gets
    // doneButtonViewText, a non-reservable item gets donButtonIsReservableText, and a reservable
    // one gets doneButtonDoneText. Any selected item that is not a PurchaseItemCalendarItem is
    // expected to be an IReservable. With no selection the result is an empty string.
    if (model.selectedCalendarItem != null) {
        val doneButtonText = if (model.selectedCalendarItem is PurchaseItemCalendarItem) {
            LocalThemeTemplate.current.scheduleTemplate().doneButtonViewText
        } else if (!(model.selectedCalendarItem as IReservable).isReservable) {
            LocalThemeTemplate.current.scheduleTemplate().donButtonIsReservableText
        } else {
            LocalThemeTemplate.current.scheduleTemplate().doneButtonDoneText
        }

        return doneButtonText
    }

    return ""
}

/**
 * Shows the button when a time slot is selected. When only an item is selected, it shows if the
 * item is not reservable, or if it is reservable and has availability. Example: a reservable item
 * with empty availability and no slot chosen gives false. The selected item must be an
 * IReservable.
 */
private fun shouldShowDoneButton(viewModel: IScheduleViewModel): Boolean {
    if (viewModel.selectedTimeSlot != null) {
        return true
    } else if (viewModel.selectedCalendarItem != null) {
        return !(viewModel.selectedCalendarItem as IReservable).isReservable ||
                (viewModel.selectedCalendarItem as IReservable)
                    .reservableMetaData.availability.isNotEmpty()
    }
    return false
}

/**
 * Differs from shouldShowDoneButton for a reservable item with availability: the button is shown
 * but stays disabled until a time slot is selected. Selecting a slot always enables it.
 */
internal fun isDoneButtonEnabled(viewModel: IScheduleViewModel): Boolean {
    if (viewModel.selectedTimeSlot != null) {
        return true
    } else if (viewModel.selectedCalendarItem != null) {
        return !(viewModel.selectedCalendarItem as IReservable).isReservable
    }
    return false
}

/**
 * A selected time slot takes precedence over the calendar item, so its timeSlotId is returned even
 * while an item is also selected. -1 is returned when nothing is selected.
 */
internal fun selectedItemId(viewModel: IScheduleViewModel): Long {
    return if (viewModel.selectedTimeSlot != null) {
        viewModel.selectedTimeSlot?.timeSlotId ?: -1
    } else {
        viewModel.selectedCalendarItem?.id ?: -1
    }
}

/**
 * Lays out one event: the start time and title on the first line, the last end time on that day
 * and the location under them. The 75dp minimum width on both time texts keeps the titles lined up
 * across rows. The icons on the right take the rest of the row's space.
 */
@Composable
internal fun EventItem(
    modifier: Modifier = Modifier,
    date: LocalDate,
    item: IEventCalendarItem,
    isSelected: Boolean = false,
    onItemSelect: (IEventCalendarItem) -> Unit = {}
) {

    val eventItemTemplate = LocalThemeTemplate.current.eventItemTemplate()
    val context = LocalContext.current

    // The selected Surface overload reports the selection state, and the colour switches between
    // the selected and unselected highlight colours of the template.
    Surface(
        selected = isSelected,
        onClick = { onItemSelect(item) },
        modifier = modifier,
        color = if (isSelected) {
            eventItemTemplate.selectedHighlightColor
        } else {
            eventItemTemplate.unselectedHighlightColor
        },
        contentColor = eventItemTemplate.contentColor,
        content = {
            Row(modifier = Modifier.padding(
                start = 15.dp,
                top = 15.dp,
                end = 5.dp,
                bottom = 15.dp,
            )){
                // The weight makes the text column take all the width the icon column leaves.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row() {
                        Text(
                            text = item.firstStartTimeStringForDay(date),
                            modifier = Modifier.defaultMinSize(minWidth = 75.dp),
                            style = eventItemTemplate.startTimeTextStyle
                        )
                        Text(
                            text = item.title,
                            style = eventItemTemplate.titleTextStyle
                        )
                    }
                    Row() {
                        Text(
                            text = item.lastEndTimeStringForDay(date),
                            modifier = Modifier.defaultMinSize(minWidth = 75.dp),
                            style = eventItemTemplate.endTimeTextStyle
                        )
                        Text(
                            text = item.locationDescription ?: "",
                            style = eventItemTemplate.locationDescriptionTextStyle
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    val generalTitleText =
                        eventItemTemplate.generalTitleText

                    // The text for the paid/free icon is the one passed to PaidEventClick,
                    // together with the shared general title and the context.
                    val paidEventText = if (item.isPaidEvent) {
                        eventItemTemplate.isPaidEventText
                    } else {
                        eventItemTemplate.isFreeEventText
                    }

                    EventItemClickableIcon(
                        painter = if (item.isPaidEvent) {
                            eventItemTemplate.isPaidEventIcon
                        } else {
                            eventItemTemplate.isFreeEventIcon
                        },
                        contentDescription = if (item.isPaidEvent) "paid event" else "free event",
                        onClick = PaidEventClick(context,
                            generalTitleText,
                            paidEventText
                        ),
                    )

                    // The second icon depends on the item: an owned reservation gets the
                    // reservation icon, and otherwise the icon shows whether the event is on site
                    // or off site. So a row always has exactly two icons.
                    if (item.isOwnedReservation) {
                        val reservationText =
                            eventItemTemplate.reservationText
                        EventItemClickableIcon(
                            painter = eventItemTemplate.reservationIcon,
                            contentDescription = "reservation",
                            onClick = ReservationClick(context,
                                generalTitleText,
                                reservationText
                            )
                        )
                    } else {

                        val onsiteEventText = if (item.isOnSiteEvent) {
                            eventItemTemplate.isOnsiteEventText
                        } else {
                            eventItemTemplate.isOffsiteEventText
                        }

                        EventItemClickableIcon(
                            painter = if (item.isOnSiteEvent) {
                                eventItemTemplate.isOnsiteEventIcon
                            } else {
                                eventItemTemplate.isOffsiteEventIcon
                            },
                            contentDescription = "on site or off",
                            onClick = OnsiteEventClick(context,
                                generalTitleText,
                                onsiteEventText
                            )
                        )
                    }
                }
            }
        }
    )
}

/**
 * The modifier order matters: clip comes before clickable so the press ripple stays inside the
 * shape, and padding comes after clickable so the padding counts as part of the touch area.
 */
@Composable
private fun EventItemClickableIcon(
    modifier: Modifier = Modifier,
    shape: Shape = LocalThemeTemplate.current.eventItemTemplate().clickableIconShape,
    painter: Painter,
    padding: Dp = 5.dp,
    contentDescription: String,
    onClick: () -> Unit
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .clip(shape)
            .clickable(onClick = { onClick() })
            .padding(padding),

        )
}



/**
 * Colours depend on enabled and selected. When enabled, the container is the selected or
 * unselected colour and the content keeps the current content colour. When disabled, the container
 * takes the current content colour and the text uses timeSlotDisabledContentColor.
 */
@Composable
internal fun TimeSlotItem(
    modifier: Modifier = Modifier,
    slot: ITimeSlot,
    enabled: Boolean = true,
    selected: Boolean,
    day: LocalDate,
    onClick: (ITimeSlot) -> Unit = {}
) {

    val scheduleTemplate = LocalThemeTemplate.current.scheduleTemplate()

    val containerColor = if (enabled) {
        if(selected) {
            scheduleTemplate.timeSlotSelectedContainerColor
        } else {
            scheduleTemplate.timeSlotUnselectedContainerColor
        }
    } else {
        LocalContentColor.current
    }

    val contentColor = if(enabled) {
        LocalContentColor.current
    } else {
        scheduleTemplate.timeSlotDisabledContentColor
    }

    // The border colour follows only selected, not enabled, so a disabled slot can still show the
    // selected border.
    OutlinedButton(
        modifier = modifier.padding(
            horizontal = 10.dp,
            vertical = 5.dp
        ),
        shape = scheduleTemplate.timeSlotContainerShape,
        onClick = {
            onClick(slot)
        },
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        border = BorderStroke(1.5.dp,
            if (selected) {
                scheduleTemplate.timeSlotSelectedBorderColor
            } else {
                scheduleTemplate.timeSlotUnselectedBorderColor
            }
        ),
        content = {
            Text(
                text = slot.startTimeString(day),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = scheduleTemplate.timeSlotStartTimeTextStyle
            )
        })
}



/**
 * enabled defaults to false, so callers must pass isDoneButtonEnabled or similar to make it
 * clickable. The colour scheme matches TimeSlotItem: when disabled, the current content colour
 * becomes the container colour.
 */
@Composable
internal fun DoneButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    val scheduleTemplate = LocalThemeTemplate.current.scheduleTemplate()
    val containerColor = if(enabled) {
        scheduleTemplate.doneButtonEnabledContainerColor
    } else {
        LocalContentColor.current
    }

    val contentColor = if(enabled) {
        LocalContentColor.current
    } else {
         scheduleTemplate.doneButtonDisabledContentColor
    }

    // enabled is passed through to OutlinedButton here, so a disabled done button does not call
    // onClick.
    OutlinedButton(modifier = modifier,
        enabled = enabled,
        onClick = { onClick() },
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        shape = scheduleTemplate.doneButtonShape,
        border = BorderStroke(1.5.dp, scheduleTemplate.doneButtonBorderColor),
        content = {
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 10.dp,
                        vertical = 5.dp
                    ),
                text = text,
                textAlign = TextAlign.Center,
                style = scheduleTemplate.doneButtonTextStyle
            )
        })
}
