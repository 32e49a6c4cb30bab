// Stand-in for the compose calendar library (io.github.boguszpawlowski.composecalendar), which no served
// registry holds. Written from its callers (common/calendar, views/ui/schedule): only the members they use.
package io.github.boguszpawlowski.composecalendar.selection

import java.time.LocalDate

/**
 * Which days of a calendar are selected, and what a tap on a day does to that.
 */
interface SelectionState {
    fun isDateSelected(date: LocalDate): Boolean

    fun onDateSelected(date: LocalDate)
}
