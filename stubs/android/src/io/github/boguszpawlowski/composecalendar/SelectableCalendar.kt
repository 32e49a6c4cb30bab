// Stand-in for the compose calendar library (io.github.boguszpawlowski.composecalendar), which no served
// registry holds. Written from its callers (common/calendar, views/ui/schedule): only the members they use.
package io.github.boguszpawlowski.composecalendar

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import io.github.boguszpawlowski.composecalendar.day.DayState
import io.github.boguszpawlowski.composecalendar.header.MonthState
import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * A month grid: [monthHeader], then [weekHeader] with the seven days from [firstDayOfWeek], then the
 * weeks of the shown month inside [monthContainer], one [dayContent] per day. Days of the
 * neighbouring months that fill the first and last week are shown only when [showAdjacentMonths].
 * A horizontal swipe moves one month when [horizontalSwipeEnabled].
 */
@Composable
fun SelectableCalendar(
    modifier: Modifier = Modifier,
    firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    today: LocalDate = LocalDate.now(),
    showAdjacentMonths: Boolean = true,
    horizontalSwipeEnabled: Boolean = true,
    calendarState: CalendarState<DynamicSelectionState> = rememberSelectableCalendarState(),
    dayContent: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit,
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit,
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit,
    monthContainer: @Composable (content: @Composable (PaddingValues) -> Unit) -> Unit = { it(PaddingValues()) },
) {
    val monthState = calendarState.monthState
    val month = monthState.currentMonth
    val daysOfWeek = (0L until 7L).map { firstDayOfWeek.plus(it) }
    // The grid runs from the week start on or before the 1st to the week end on or after the last day.
    val gridStart = month.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
    val gridEnd = month.atEndOfMonth().with(TemporalAdjusters.nextOrSame(daysOfWeek.last()))
    val weeks = generateSequence(gridStart) { it.plusDays(1) }
        .takeWhile { !it.isAfter(gridEnd) }
        .chunked(7)
        .toList()

    val swipeModifier = if (horizontalSwipeEnabled) {
        Modifier.pointerInput(monthState) {
            var dragged = 0f
            detectHorizontalDragGestures(
                onDragStart = { dragged = 0f },
                onDragEnd = {
                    val threshold = 48.dp.toPx()
                    if (dragged > threshold) {
                        monthState.currentMonth = monthState.currentMonth.minusMonths(1)
                    } else if (dragged < -threshold) {
                        monthState.currentMonth = monthState.currentMonth.plusMonths(1)
                    }
                },
                onHorizontalDrag = { _, amount -> dragged += amount },
            )
        }
    } else Modifier

    Column(modifier = modifier.then(swipeModifier)) {
        monthHeader(monthState)
        Box(modifier = Modifier.fillMaxWidth()) {
            weekHeader(daysOfWeek)
        }
        monthContainer { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                weeks.forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        week.forEach { date ->
                            val isFromCurrentMonth = date.year == month.year && date.month == month.month
                            Box(modifier = Modifier.weight(1f)) {
                                if (isFromCurrentMonth || showAdjacentMonths) {
                                    dayContent(
                                        DayState(
                                            date = date,
                                            isCurrentDay = date == today,
                                            isFromCurrentMonth = isFromCurrentMonth,
                                            selectionState = calendarState.selectionState,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
