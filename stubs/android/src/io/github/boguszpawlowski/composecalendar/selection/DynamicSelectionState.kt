// Stand-in for the compose calendar library (io.github.boguszpawlowski.composecalendar), which no served
// registry holds. Written from its callers (common/calendar, views/ui/schedule): only the members they use.
package io.github.boguszpawlowski.composecalendar.selection

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate

/**
 * A selection whose mode can change. Each tap computes the new selection and keeps it only when
 * [confirmSelectionChange] accepts it.
 */
@Stable
class DynamicSelectionState(
    private val confirmSelectionChange: (newValue: List<LocalDate>) -> Boolean,
    selection: List<LocalDate>,
    selectionMode: SelectionMode,
) : SelectionState {
    var selection: List<LocalDate> by mutableStateOf(selection)
        private set

    var selectionMode: SelectionMode by mutableStateOf(selectionMode)

    override fun isDateSelected(date: LocalDate): Boolean = date in selection

    override fun onDateSelected(date: LocalDate) {
        val newSelection = when (selectionMode) {
            SelectionMode.None -> return
            // Tapping the selected day clears it; any other day replaces it.
            SelectionMode.Single -> if (date in selection) emptyList() else listOf(date)
            SelectionMode.Multiple -> if (date in selection) selection - date else selection + date
        }
        if (confirmSelectionChange(newSelection)) {
            selection = newSelection
        }
    }
}
