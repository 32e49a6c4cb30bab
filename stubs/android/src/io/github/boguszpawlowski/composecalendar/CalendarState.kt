// Stand-in for the compose calendar library (io.github.boguszpawlowski.composecalendar), which no served
// registry holds. Written from its callers (common/calendar, views/ui/schedule): only the members they use.
package io.github.boguszpawlowski.composecalendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import io.github.boguszpawlowski.composecalendar.header.MonthState
import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import io.github.boguszpawlowski.composecalendar.selection.SelectionMode
import io.github.boguszpawlowski.composecalendar.selection.SelectionState
import java.time.LocalDate
import java.time.YearMonth

/**
 * The shown month and the selection of one calendar.
 */
@Stable
class CalendarState<T : SelectionState>(
    val monthState: MonthState,
    val selectionState: T,
)

/**
 * Remembers a calendar state that starts on [initialMonth] (unless [monthState] says otherwise) with
 * [initialSelection] selected.
 */
@Composable
fun rememberSelectableCalendarState(
    initialMonth: YearMonth = YearMonth.now(),
    initialSelection: List<LocalDate> = emptyList(),
    initialSelectionMode: SelectionMode = SelectionMode.Single,
    confirmSelectionChange: (newValue: List<LocalDate>) -> Boolean = { true },
    monthState: MonthState = remember { MonthState(initialMonth) },
): CalendarState<DynamicSelectionState> = remember {
    CalendarState(
        monthState = monthState,
        selectionState = DynamicSelectionState(confirmSelectionChange, initialSelection, initialSelectionMode),
    )
}
