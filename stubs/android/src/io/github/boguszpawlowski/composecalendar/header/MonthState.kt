// Stand-in for the compose calendar library (io.github.boguszpawlowski.composecalendar), which no served
// registry holds. Written from its callers (common/calendar, views/ui/schedule): only the members they use.
package io.github.boguszpawlowski.composecalendar.header

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.YearMonth

/**
 * The month a calendar shows. [currentMonth] is Compose state: setting it moves the calendar.
 */
@Stable
class MonthState(initialMonth: YearMonth) {
    var currentMonth: YearMonth by mutableStateOf(initialMonth)
}
