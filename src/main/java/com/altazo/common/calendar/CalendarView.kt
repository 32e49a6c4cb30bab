/*
 * Renders a month calendar on top of the composecalendar SelectableCalendar, driven by an
 * ICalendarViewModel that holds the calendar and month state, the selected date, the per-day item
 * counts and the highlight spans. CalendarView waits until the item pager is initialized and
 * refreshes stale item lists. It then builds ShowCalendarView, which creates the selectable state
 * once, stores it on the view model and reports month changes back to it. DayUI draws each day
 * cell as stacked layers: range-highlight band and caps, a clickable circle with the day number,
 * and a row of dots for the item count. The Default and Custom wrappers differ only in the colors
 * they pass, so callers can replace any slot of the calendar and keep the same layout.
 */
package com.altazo.common.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowLeft
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager

import io.github.boguszpawlowski.composecalendar.SelectableCalendar
import io.github.boguszpawlowski.composecalendar.day.DayState
import io.github.boguszpawlowski.composecalendar.header.MonthState
import io.github.boguszpawlowski.composecalendar.rememberSelectableCalendarState
import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import io.github.boguszpawlowski.composecalendar.selection.SelectionMode
import io.github.boguszpawlowski.composecalendar.selection.SelectionState

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Draws nothing until itemPager.itemPagerInitialized is true. Before the calendar is built,
 * Update() is called on each list in viewModel.calendarItemLists whose needsUpdate flag is set, so
 * the day counts and spans that DayUI reads come from refreshed lists. The slot lambdas default to
 * the Default composables below, all bound to the same viewModel.
 */
@Composable
fun <T> CalendarView(
    modifier: Modifier = Modifier,
    itemPager: ILazyItemPager<T>,
    viewModel: ICalendarViewModel,
    dayContent: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit = { DefaultDayUI(viewModel = viewModel, state = it) },
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit = { DefaultMonthHeaderUI(viewModel = viewModel, state = it) },
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit = { days -> DefaultWeekHeaderUI(viewModel = viewModel, daysOfWeek = days) },
    monthContainer: @Composable (content: @Composable (PaddingValues) -> Unit) -> Unit = {
        DefaultMonthContainer(it)
    },
) {
    if (itemPager.itemPagerInitialized) {
        viewModel.calendarItemLists.forEach { itemList ->
            if (itemList.needsUpdate) {
                // Update is called during composition, so it runs again on any recomposition where
                // needsUpdate is still true.
                itemList.Update()
            }
        }

        // Recreate the calendar whenever the loading state flips
        key(viewModel.isLoadingCalendar) {
            // The key discards only state held by the composition. The calendar and month state
            // survive because they live on the view model, and ShowCalendarView rebuilds them only
            // when viewModel.calendarState is null.
            ShowCalendarView(
                modifier = modifier,
                viewModel = viewModel,
                dayContent = dayContent,
                monthHeader = monthHeader,
                weekHeader = weekHeader,
                monthContainer = monthContainer
            )
        }
    }
}

@Composable
private fun ShowCalendarView(
    modifier: Modifier = Modifier,
    viewModel: ICalendarViewModel,
    dayContent: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit = { DefaultDayUI(viewModel = viewModel, state = it) },
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit = { DefaultMonthHeaderUI(viewModel = viewModel, state = it) },
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit = { DefaultWeekHeaderUI(viewModel = viewModel, daysOfWeek = it) },
    monthContainer: @Composable (content: @Composable (PaddingValues) -> Unit) -> Unit = {
        DefaultMonthContainer(
            it
        )
    },
) {
    // The selectable state is created once and kept on the view model, and later compositions
    // reuse it, so setting calendarState back to null is what forces a rebuild. monthState is
    // stored first because the same MonthState object is handed to the calendar state below. That
    // lets the LaunchedEffect and the header read one shared month.
    if (viewModel.calendarState == null) {
        viewModel.monthState = MonthState(YearMonth.now())
        // Starts on the current month with nothing selected in single mode. confirmSelectionChange
        // gets the proposed selection list, and its return value decides whether the library
        // applies it. Traced with selectedDate on the 5th: the list [7th] sets selectedDate to the
        // 7th and accepts the change. An empty list sets it to null and accepts. A list that still
        // holds the 5th sets it to null and refuses.
        viewModel.calendarState = rememberSelectableCalendarState(
            initialMonth = YearMonth.now(),
            initialSelection = emptyList(),
            initialSelectionMode = SelectionMode.Single,
            confirmSelectionChange = {
                val dateSelected = !it.contains(viewModel.selectedDate)
                viewModel.selectedDate = if (dateSelected && it.isNotEmpty()) {
                    it[0]
                } else {
                    null
                }
                dateSelected
            },
            monthState = viewModel.monthState!!
        )
    }
    // Keyed on the shown month, so onMonthChanged runs once when the calendar first appears and
    // again each time currentMonth changes. With swipe disabled below, that change comes only from
    // code writing this MonthState, such as the header arrows.
    LaunchedEffect(viewModel.monthState?.currentMonth) {
        viewModel.onMonthChanged()
    }

    // Weeks are laid out from Sunday. Adjacent-month days fill the first and last rows and reach
    // dayContent with isFromCurrentMonth false. The non-null assertion holds because the block
    // above fills calendarState on the first pass.
    SelectableCalendar(
            modifier = modifier,
            firstDayOfWeek = DayOfWeek.SUNDAY,
            today = LocalDate.now(),
            showAdjacentMonths = true,
            horizontalSwipeEnabled = false,
            calendarState = viewModel.calendarState!!,
            dayContent = dayContent,
            monthHeader = monthHeader,
            weekHeader = weekHeader,
            monthContainer = monthContainer
        )


}

/**
 * Cells are 55.dp tall. The click hook clears the view model's selected calendar item, selected
 * time slot and shown time slots before DayUI passes the tap to the selection state, so slot
 * choices from the previously tapped day are dropped. Only the selected day's text color is
 * overridden, with onPrimary; every other color keeps DayUI's defaults.
 */
@Composable
fun <T : SelectionState> DefaultDayUI(
    viewModel: ICalendarViewModel,
    state: DayState<T>,
) {
    DayUI(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth()
            .height(55.dp),
        viewModel = viewModel,
        state = state,
        onClick = {
            viewModel.selectedCalendarItem = null
            viewModel.selectedTimeSlot = null
            viewModel.shownTimeSlots.clear()
        },
        selectionContentColor = MaterialTheme.colorScheme.onPrimary,
    )
}

/**
 * Same cell size and click reset as DefaultDayUI, but every color comes from the DayColors bundle,
 * including the current-day and highlight colors.
 */
@Composable
fun <T : SelectionState> CustomDayUI(
    viewModel: ICalendarViewModel,
    state: DayState<T>,
    colors: DayColors,
) {
    DayUI(
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth()
            .height(55.dp),
        viewModel = viewModel,
        state = state,
        onClick = {
            viewModel.selectedCalendarItem = null
            viewModel.selectedTimeSlot = null
            viewModel.shownTimeSlots.clear()
        },
        selectionContainerColor = colors.selectionContainerColor,
        selectionContentColor = colors.selectionContentColor,
        contentColor = colors.contentColor,
        outOfMonthContentColor = colors.outOfMonthContentColor,
        currentDayBorderColor = colors.currentDayBorderColor,
        currentDayContainerColor = colors.currentDayContainerColor,
        currentDayContentColor = colors.currentDayContentColor,
        highlightBorderColor = colors.highlightBorderColor,
        highlightStartColor = colors.highlightStartColor,
        highlightMidColor = colors.highlightMidColor,
        highlightEndColor = colors.highlightEndColor,
    )
}


/**
 * Wraps the shared month header in a surface-colored Surface whose onSecondaryContainer content
 * color becomes LocalContentColor for the arrows and labels.
 */
@Composable
fun DefaultMonthHeaderUI(
    viewModel: ICalendarViewModel,
    state: MonthState,
) {

    Surface(
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        MonthHeaderUI(
            viewModel = viewModel,
            state = state,
        )
    }
}

/**
 * Same as DefaultMonthHeaderUI with both colors open to override; the defaults match it.
 */
@Composable
fun CustomMonthHeaderUI(
    viewModel: ICalendarViewModel,
    state: MonthState,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
) {
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        MonthHeaderUI(
            viewModel = viewModel,
            state = state,
        )
    }
}

/**
 * Wraps the weekday labels in the same surface and content colors as the default month header.
 */
@Composable
fun DefaultWeekHeaderUI(
    viewModel: ICalendarViewModel,
    daysOfWeek: List<DayOfWeek>,
) {
    Surface(
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        WeekHeaderUI(
            viewModel = viewModel,
            daysOfWeek = daysOfWeek,
        )
    }
}

/**
 * Same as DefaultWeekHeaderUI with both colors open to override.
 */
@Composable
fun CustomWeekHeaderUI(
    viewModel: ICalendarViewModel,
    daysOfWeek: List<DayOfWeek>,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
) {
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        WeekHeaderUI(
            viewModel = viewModel,
            daysOfWeek = daysOfWeek,
        )
    }
}


/**
 * Passes all-zero padding to the month grid, so the day cells sit directly against the Surface
 * edges.
 */
@Composable
fun DefaultMonthContainer(
    content: @Composable (PaddingValues) -> Unit
) {
    Surface(
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        content(PaddingValues())
    }
}

/**
 * Same as DefaultMonthContainer with both colors open to override; the defaults match it.
 */
@Composable
fun CustomMonthContainer(
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    content: @Composable (PaddingValues) -> Unit
) {
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        content(PaddingValues())
    }
}

/**
 * Builds one day cell as a Box whose children are drawn in order, each later one on top: mid band,
 * start cap, end cap, the clickable day circle, then the item dots. The highlight layers and the
 * circle take the top 70% of the cell height and leave the bottom strip for the dots. With the
 * 55.dp cells of the wrappers that is 38.5.dp of layers.
 */
@Composable
private fun <T : SelectionState> DayUI(
    modifier: Modifier = Modifier,
    viewModel: ICalendarViewModel,
    state: DayState<T>,
    selectionContainerColor: Color = MaterialTheme.colorScheme.secondary,
    selectionContentColor: Color = MaterialTheme.colorScheme.onSecondary,
    contentColor: Color = LocalContentColor.current,
    outOfMonthContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    currentDayBorderColor: Color = MaterialTheme.colorScheme.secondary,
    currentDayContainerColor: Color = Color.Transparent,
    currentDayContentColor: Color = LocalContentColor.current,
    highlightBorderColor: Color = MaterialTheme.colorScheme.secondary,
    highlightStartColor: Color = MaterialTheme.colorScheme.secondary,
    highlightMidColor: Color = MaterialTheme.colorScheme.secondary.copy(0.5f),
    highlightEndColor: Color = MaterialTheme.colorScheme.secondary,
    maxIndicatorCount: Int = 5,
    onClick: (LocalDate) -> Unit = {},
) {
    // The count is used as a repeat count, so it must not be negative, since Kotlin's
    // String.repeat throws IllegalArgumentException below zero. A count of 3 gives three dots, and
    // 0 gives empty text.
    val numberOfItemsOnDay = viewModel.numberOfItemsOnDay(state.date)

    Box(modifier = modifier.fillMaxSize()) {
        val date = state.date
        val selectionState = state.selectionState
        val isDateSelected = selectionState.isDateSelected(date)
        // A date can be in several span states at once, and each flag adds its own layer. For
        // example, start and end both true draw both half bands, giving a full-width band, and the
        // end cap is painted over the start cap.
        val isStartHighlightSpan = viewModel.isStartHighlightSpan(date)
        val isMidHighlightSpan = viewModel.isMidHighlightSpan(date)
        val isEndHighlightSpan = viewModel.isEndHighlightSpan(date)

        // The band layers have square corners, no border, a transparent content color and no
        // elevation, so they show only as flat color behind the caps and circle.
        val highlightShape = RoundedCornerShape(0.dp)
        val highlightBorderStroke: BorderStroke? = null
        val highlightContentColor = Color.Transparent
        val highlightTonalElevation = 0.dp
        val highlightShadowElevation = 0.dp

        val circleShape = CircleShape
        // Only today gets a ring, a 2.dp border in currentDayBorderColor, and it is drawn even
        // when today is selected.
        val borderStroke: BorderStroke? = if(state.isCurrentDay) BorderStroke(2.dp, currentDayBorderColor) else null

        // Selected wins over today. Any other day is transparent so the bands beneath show through
        // the circle.
        val containerColor = if (isDateSelected) {
            selectionContainerColor
        } else if (state.isCurrentDay) {
            currentDayContainerColor
        } else Color.Transparent

        // The priority is selected, then in-month, then current day, then out-of-month. This value
        // colors the start and end caps and the day number.
        val contentColor = if (isDateSelected) selectionContentColor else if (state.isFromCurrentMonth) contentColor else if (state.isCurrentDay) currentDayContentColor else outOfMonthContentColor

        val tonalElevation = 0.dp
        val shadowElevation = 0.dp

        // Mid days get a band across the full cell width, so consecutive mid days join into one
        // unbroken strip.
        if (isMidHighlightSpan) {
            DefaultMidHighlightSpan(
                modifier = Modifier
                    .fillMaxHeight(0.7f)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                shape = highlightShape,
                borderStroke = highlightBorderStroke,
                color = highlightMidColor,
                contentColor = highlightContentColor,
                tonalElevation = highlightTonalElevation,
                shadowElevation = highlightShadowElevation,
            )
        }

        // A start cap pairs a right-half band with a cap in highlightStartColor. Its content color
        // follows the day-number priority above.
        if (isStartHighlightSpan) {
            DefaultStartHighlightSpan(
                modifier = Modifier
                    .fillMaxHeight(0.7f)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                shape = circleShape,
                borderStroke = highlightBorderStroke,
                color = highlightStartColor,
                contentColor = contentColor,
                tonalElevation = highlightTonalElevation,
                shadowElevation = highlightShadowElevation,
                midShape = highlightShape,
                midBorderStroke = highlightBorderStroke,
                midColor = highlightMidColor,
                midContentColor = highlightContentColor,
                midTonalElevation = highlightTonalElevation,
                midShadowElevation = highlightShadowElevation,
            )
        }

        // An end cap fills its left half with band color, joining the band of the previous day. It
        // is drawn in highlightEndColor.
        if (isEndHighlightSpan) {
            DefaultEndHighlightSpan(
                modifier = Modifier
                    .fillMaxHeight(0.7f)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                shape = circleShape,
                borderStroke = highlightBorderStroke,
                color = highlightEndColor,
                contentColor = contentColor,
                tonalElevation = highlightTonalElevation,
                shadowElevation = highlightShadowElevation,
                midShape = highlightShape,
                midBorderStroke = highlightBorderStroke,
                midColor = highlightMidColor,
                midContentColor = highlightContentColor,
                midTonalElevation = highlightTonalElevation,
                midShadowElevation = highlightShadowElevation,
            )
        }

        //Draw the daySelectionUI
        DefaultDaySelectionUI(
            modifier = Modifier
                .fillMaxSize(0.7f)
                .align(Alignment.TopCenter),
            shape = circleShape,
            date = date,
            isSelected = isDateSelected,
            borderStroke = borderStroke,
            color = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            onClick = {
                onClick(it)
                selectionState.onDateSelected(it)
           },
        )

        // Text containing dots
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            // The dots use selectionContainerColor, the same color as the selected-day fill, and
            // sit centered in a Box aligned to the cell's bottom edge, below the 70% layers.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = ".".repeat(numberOfItemsOnDay),
                color = selectionContainerColor,
                style = MaterialTheme.typography.titleLarge,
                fontSize = 1.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}




/**
 * Draws the left end of a highlighted range inside the box given by modifier. First comes a
 * full-height band over the right half, reaching the box's right edge so it meets the next day's
 * band. Then a cap 70% of the box width and full height is centered and drawn on top of it. On a
 * box wider than it is tall, CircleShape makes the cap a pill. In DayUI the box is the full cell
 * width by 70% of its height, so the cap lines up with the day circle, which is also 70% by 70%
 * and top-centered.
 */
@Composable
fun DefaultStartHighlightSpan(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    borderStroke: BorderStroke?,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    midShape: RoundedCornerShape = RoundedCornerShape(0.dp),
    midBorderStroke: BorderStroke?,
    midColor: Color,
    midContentColor: Color,
    midTonalElevation: Dp = 0.dp,
    midShadowElevation: Dp = 0.dp,
) {
    Box(
        modifier = modifier,
    ) {
        DefaultMidHighlightSpan(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
                .align(Alignment.TopEnd),
            shape = midShape,
            borderStroke = midBorderStroke,
            color = midColor,
            contentColor = midContentColor,
            tonalElevation = midTonalElevation,
            shadowElevation = midShadowElevation,
        )
        Surface(
            shape = shape,
            color = color,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = borderStroke,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.7f)
                .align(Alignment.Center)
                .clip(shape),
        ) {}
    }
}


/**
 * Mirror of DefaultStartHighlightSpan: the half band is aligned to TopStart, and the cap is
 * centered on top of it with the same 70% width.
 */
@Composable
fun DefaultEndHighlightSpan(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    borderStroke: BorderStroke?,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    midShape: RoundedCornerShape = RoundedCornerShape(0.dp),
    midBorderStroke: BorderStroke?,
    midColor: Color,
    midContentColor: Color,
    midTonalElevation: Dp = 0.dp,
    midShadowElevation: Dp = 0.dp,
) {
    Box(
        modifier = modifier,
    ) {
        DefaultMidHighlightSpan(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
                .align(Alignment.TopStart),
            shape = midShape,
            borderStroke = midBorderStroke,
            color = midColor,
            contentColor = midContentColor,
            tonalElevation = midTonalElevation,
            shadowElevation = midShadowElevation,
        )
        Surface(
            shape = shape,
            color = color,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
            border = borderStroke,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.7f)
                .align(Alignment.Center)
                .clip(shape),
        ) {}
    }
}

/**
 * Draws an empty Surface. clip(shape) is added to the caller's modifier so drawing stays inside
 * the shape, which is square-cornered by default.
 */
@Composable
fun DefaultMidHighlightSpan(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    borderStroke: BorderStroke?,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
) {
    Surface(
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = borderStroke,
        modifier = modifier.clip(shape),
    ) {}
}


/**
 * Uses the clickable, selectable Surface overload, so a tap calls onClick with this cell's date.
 * In DayUI that reaches the view model reset hook and then selectionState.onDateSelected. The day
 * number is centered and takes its color from the Surface's contentColor.
 */
@Composable
fun DefaultDaySelectionUI(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    date: LocalDate,
    isSelected: Boolean,
    borderStroke: BorderStroke?,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    onClick: (LocalDate) -> Unit = {},
) {
    Surface(
        selected = isSelected,
        onClick = { onClick(date) },
        modifier = modifier.clip(shape),
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = borderStroke,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "${date.dayOfMonth}",
                )
            }
        },
    )
}


/**
 * The arrows step currentMonth by one month, and YearMonth rolls the year, so going back from
 * January lands on December of the previous year. Writing state.currentMonth is what moves the
 * calendar and re-keys the LaunchedEffect in ShowCalendarView. The Decrement, MonthLabel and
 * Increment test tags let UI tests find these nodes.
 */
@Composable
private fun MonthHeaderUI(
    modifier: Modifier = Modifier,
    viewModel: ICalendarViewModel,
    state: MonthState,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = { state.currentMonth = state.currentMonth.minusMonths(1) },
            modifier = Modifier.testTag("Decrement"),
            content = { Icon(Icons.Default.ArrowLeft, "Navigate to previous month") },
        )
        // The month name is lowercased and then its first character title-cased, so it always
        // shows with one leading capital, whatever case the default locale returns.
        Text(
            text = state.currentMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase()
                .replaceFirstChar { it.titlecase() },
            modifier = Modifier.testTag("MonthLabel"),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "${state.currentMonth.year}",
            style = MaterialTheme.typography.titleMedium
        )

        IconButton(
            onClick = { state.currentMonth = state.currentMonth.plusMonths(1) },
            modifier = Modifier.testTag("Increment"),
            content = { Icon(Icons.Default.ArrowRight, "Navigate to next month") },
        )

    }
}

/**
 * Each weekday label gets weight 1f, so the row width is split equally among the days passed in.
 * Names use the short form in the default locale.
 */
@Composable
private fun WeekHeaderUI(
    modifier: Modifier = Modifier,
    viewModel: ICalendarViewModel,
    daysOfWeek: List<DayOfWeek>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        daysOfWeek.forEach { dayOfWeek ->
            Text(
                modifier = modifier
                    .weight(1f)
                    .wrapContentHeight(),
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                textAlign = TextAlign.Center,
            )
        }
    }
}
