package com.altazo.common.calendar

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Every default reads MaterialTheme or LocalContentColor, so these colors can only be built during
 * composition. Callers override single slots by name and keep the theme values for the rest.
 */
object DayDefaults {
    /**
     * Represents the default colors used for days in the calendar. Each parameter fills the
     * [DayColors] slot of the same meaning.
     *
     * @param selectedDayContainerColor Color of the day if day is selected.
     * @param selectedDayContentColor Content color of the day if day is selected.
     * @param dayContentColor Color of the day content.
     * @param outOfMonthContentColor Color of the date outside current month.
     * @param currentDayBorderColor Border color of today's date in calendar.
     * @param currentDayContainerColor Color of today's date in calendar.
     * @param currentDayContentColor Content color of today's date in calendar.
     * @param highlightDayBorderColor Color of the border of highlighted dates.
     * @param highlightDayStartContainerColor Color of the first day of a highlighted span.
     * @param highlightDayMidContainerColor Color of the band between the first and last day of a span.
     * @param highlightDayEndContainerColor Color of the last day of a highlighted span.
     */
    @Composable
    fun dayColors(
        selectedDayContainerColor: Color = MaterialTheme.colorScheme.secondary,
        selectedDayContentColor: Color = MaterialTheme.colorScheme.onSecondary,
        dayContentColor: Color = LocalContentColor.current,
        outOfMonthContentColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        currentDayBorderColor: Color = MaterialTheme.colorScheme.secondary,
        currentDayContainerColor: Color = MaterialTheme.colorScheme.secondary,
        currentDayContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
        highlightDayBorderColor: Color = MaterialTheme.colorScheme.secondary,
        highlightDayStartContainerColor: Color = MaterialTheme.colorScheme.secondary,
        highlightDayMidContainerColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        highlightDayEndContainerColor: Color = MaterialTheme.colorScheme.secondary,
    ): DayColors = DayColors(
        selectionContainerColor = selectedDayContainerColor,
        selectionContentColor = selectedDayContentColor,
        contentColor = dayContentColor,
        outOfMonthContentColor = outOfMonthContentColor,
        currentDayBorderColor = currentDayBorderColor,
        currentDayContainerColor = currentDayContainerColor,
        currentDayContentColor = currentDayContentColor,
        highlightBorderColor = highlightDayBorderColor,
        highlightStartColor = highlightDayStartContainerColor,
        highlightMidColor = highlightDayMidContainerColor,
        highlightEndColor = highlightDayEndContainerColor,
    )
}
