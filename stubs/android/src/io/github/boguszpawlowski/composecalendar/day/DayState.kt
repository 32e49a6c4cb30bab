// Stand-in for the compose calendar library (io.github.boguszpawlowski.composecalendar), which no served
// registry holds. Written from its callers (common/calendar, views/ui/schedule): only the members they use.
package io.github.boguszpawlowski.composecalendar.day

import androidx.compose.runtime.Stable
import io.github.boguszpawlowski.composecalendar.selection.SelectionState
import java.time.LocalDate

/**
 * One cell of the month grid, handed to the day content.
 */
@Stable
class DayState<T : SelectionState>(
    val date: LocalDate,
    val isCurrentDay: Boolean,
    val isFromCurrentMonth: Boolean,
    val selectionState: T,
)
