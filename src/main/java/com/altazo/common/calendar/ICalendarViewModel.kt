/*
 * Declares the state and queries a calendar screen needs: the compose-calendar CalendarState with
 * dynamic selection and its MonthState, the chosen date, item and time slot, and the item lists to
 * draw from. The per-day methods report how many items fall on a date and where it sits in a
 * highlighted span.
 */
package com.altazo.common.calendar

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import io.github.boguszpawlowski.composecalendar.CalendarState
import io.github.boguszpawlowski.composecalendar.header.MonthState
import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import java.time.LocalDate

interface ICalendarViewModel : IViewModelScope {
    var calendarState: CalendarState<DynamicSelectionState>?
    var monthState: MonthState?
    var isLoadingCalendar: Boolean
    var selectedDate: LocalDate?
    var selectedCalendarItem: ICalendarItem?
    var selectedTimeSlot: ITimeSlot?
    var shownTimeSlots: MutableList<ITimeSlot>
    val calendarItemLists: List<ICalendarItemList>

    fun onMonthChanged()
    fun numberOfItemsOnDay(day: LocalDate): Int
    fun isMidHighlightSpan(day: LocalDate): Boolean
    fun isEndHighlightSpan(day: LocalDate): Boolean
    fun isStartHighlightSpan(day: LocalDate): Boolean



}
