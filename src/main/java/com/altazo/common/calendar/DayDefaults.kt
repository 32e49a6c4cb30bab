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
     * Represents the default colors used for days in the calendar.
     *
     * @param selectedContainerColor Color of the day if day is selected.
     * @param selectedContentColor Content color of the day if day is selected.
     * @param contentColor Color of the day content.
     * @param todayContentColor Content color of today's date in calendar.
     * @param todayContainerColor Color of today's date in calendar.
     * @param todayBorderColor Border color of today's date in calendar.
     * @param disabledContentColor Color of disabled dates in calendar.
     * @param selectedBorderColor Color of the border of selected dates.
     * @param outsideMonthContentColor Color of the date outside current month.
     * @param outsideMonthContainerColor Container color of the date outside current month.
     */
    @Composable
    fun dayColors(
        selectedContainerColor: Color = MaterialTheme.colorScheme.secondary,
        selectedContentColor: Color = MaterialTheme.colorScheme.onSecondary,
        contentColor: Color = LocalContentColor.current,
        todayContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
        todayContainerColor: Color = MaterialTheme.colorScheme.secondary,
        todayBorderColor: Color = MaterialTheme.colorScheme.secondary,
        disabledContentColor: Color = LocalContentColor.current,
        disabledContainerColor: Color = MaterialTheme.colorScheme.secondary,
        selectedBorderColor: Color = MaterialTheme.colorScheme.secondary,
        outsideMonthContentColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        outsideMonthContainerColor: Color = MaterialTheme.colorScheme.secondary,
    ): DayColors = DayColors(
        selectedContainerColor = selectedContainerColor,
        selectedContentColor = selectedContentColor,
        contentColor = contentColor,
        todayContentColor = todayContentColor,
        todayContainerColor = todayContainerColor,
        todayBorderColor = todayBorderColor,
        disabledContentColor = disabledContentColor,
        disabledContainerColor = disabledContainerColor,
        selectedBorderColor = selectedBorderColor,
        outsideMonthContentColor = outsideMonthContentColor,
        outsideMonthContainerColor = outsideMonthContainerColor
    )
}
