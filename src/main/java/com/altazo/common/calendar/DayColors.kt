package com.altazo.common.calendar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by a [DayUI].
 */
@Immutable
class DayColors(
    val selectionContainerColor: Color,
    val selectionContentColor: Color,
    val contentColor: Color,
    val outOfMonthContentColor: Color,
    val currentDayBorderColor: Color,
    val currentDayContainerColor: Color,
    val currentDayContentColor: Color,
    val highlightBorderColor: Color,

    val highlightStartColor: Color,
    val highlightMidColor: Color,
    val highlightEndColor: Color,
)
