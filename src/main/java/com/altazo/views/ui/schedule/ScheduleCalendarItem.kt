/*
 * Draws the schedule's header calendar, with a spinner on top while the calendar is loading.
 * ScheduleHeader builds a ScheduleCalendarItem from a view model and a CalendarTemplate, then
 * renders its Content inside the caller's lazy list item. Content gives CalendarView custom
 * composables for each part (days, month header, week header and month container), colouring each
 * from the template. Each of these also receives the same view model.
 */
package com.altazo.views.ui.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.calendar.CalendarView
import com.altazo.common.calendar.CustomDayUI
import com.altazo.common.calendar.CustomMonthContainer
import com.altazo.common.calendar.CustomMonthHeaderUI
import com.altazo.common.calendar.CustomWeekHeaderUI
import com.altazo.common.calendar.DayDefaults
import com.altazo.common.compose.ui.theme.templates.common.CalendarTemplate

/**
 * Holds the view model and theme that every slot lambda in Content closes over. Being private, it
 * is created only through ScheduleHeader.
 */
private class ScheduleCalendarItem(
  private val viewModel: IScheduleViewModel,
  private val calendarTheme: CalendarTemplate
) {

  /**
   * Declared as a LazyItemScope extension, so it can be called only with both this instance and a
   * lazy item scope in reach. ScheduleHeader supplies both through with().
   */
  @Composable
  internal fun LazyItemScope.Content() {
    val model = viewModel
    Box {
      // The one view model is passed as both itemPager and viewModel, so it must satisfy both
      // parameter types of CalendarView.
      CalendarView(
        modifier = Modifier,
        itemPager = model,
        viewModel = model,
        dayContent = { dayState ->
          CustomDayUI(
            model,
            dayState,
            DayDefaults.dayColors(
              selectedDayContainerColor = calendarTheme.customDaySelectionContainerColor,
              selectedDayContentColor = calendarTheme.customDaySelectionContentColor,
              dayContentColor = calendarTheme.customDayContentColor,
              outOfMonthContentColor = calendarTheme.customDayOutOfMonthContentColor,
              currentDayBorderColor = calendarTheme.customDayCurrentDayBorderColor,
              currentDayContainerColor = calendarTheme.customDayCurrentDayContainerColor,
              currentDayContentColor = calendarTheme.customDayCurrentDayContentColor,
              highlightDayBorderColor = calendarTheme.customDayHighlightBorderColor,
              highlightDayStartContainerColor = calendarTheme.customDayHighlightStartColor,
              highlightDayMidContainerColor = calendarTheme.customDayHighlightMidColor,
              highlightDayEndContainerColor = calendarTheme.customDayHighlightEndColor
            )
          )
        },
        monthHeader = { monthState ->
          CustomMonthHeaderUI(
            model,
            monthState,
            calendarTheme.customMonthHeaderContainerColor,
            calendarTheme.customMonthHeaderContentColor
          )
        },
        weekHeader = { daysOfWeek ->
          CustomWeekHeaderUI(
            model,
            daysOfWeek,
            calendarTheme.customWeekHeaderContainerColor,
            calendarTheme.customWeekHeaderContentColor
          )
        },
        monthContainer = { content ->

          CustomMonthContainer(
            calendarTheme.customMonthContainerColor,
            calendarTheme.customMonthContainerContentColor,
            content,
          )

        }
      )

      model.defaultLoadStateListener()

      // The spinner is composed only while isLoadingCalendar is true. It comes after CalendarView
      // in the Box, so it draws over the calendar's top-right corner, inset 5 dp.
      if (model.isLoadingCalendar) {
        CircularProgressIndicator(
          modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(5.dp),
          color = LocalContentColor.current,
        )
      }
    }
  }
}

/**
 * The calendar at the top of the schedule list, with its loading indicator.
 */
@Composable
internal fun LazyItemScope.ScheduleHeader(
  model: IScheduleViewModel,
  calendarTemplate: CalendarTemplate
) {
  // A new ScheduleCalendarItem is built on every composition of this header.
  with(ScheduleCalendarItem(model, calendarTemplate)) { Content() }
}
