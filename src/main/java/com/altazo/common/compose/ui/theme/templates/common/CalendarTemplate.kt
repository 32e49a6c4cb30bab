/*
 * Defines the set of colours a calendar is drawn with, plus a composable factory that fills that
 * set. Callers run generate inside a composition and override any colours they want by name. Every
 * colour they leave out is read at call time from the theme template locals, primaryColorScheme or
 * the Material colour scheme. The returned anonymous object holds fixed values, so a later theme
 * change reaches it only when generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Seventeen read-only colours, grouped by the calendar part they paint: day cells, the week
 * header, and the month header and body.
 */
interface CalendarTemplate {

    /**
     * This default comes from LocalThemeTemplateInternal, while every other generic-template
     * default reads LocalThemeTemplate, so the two locals can produce different content colours.
     */
    val customDayContentColor: Color
    /**
     * The selection container defaults to primaryColorScheme.primary, which is read directly
     * rather than through MaterialTheme.colorScheme like the current-day and highlight defaults.
     */
    val customDaySelectionContainerColor: Color
    val customDaySelectionContentColor: Color
    /**
     * The current-day border and container both default to primaryContainer, so by default the
     * border does not stand out from the fill.
     */
    val customDayCurrentDayBorderColor: Color
    val customDayCurrentDayContainerColor: Color
    val customDayCurrentDayContentColor: Color
    /**
     * Start, mid and end highlight colours are separate slots but all default to secondary, so
     * they look the same unless a caller passes different values.
     */
    val customDayHighlightStartColor: Color
    val customDayHighlightMidColor: Color
    val customDayHighlightEndColor: Color
    val customDayHighlightBorderColor: Color
    val customDayOutOfMonthContentColor: Color
    val customWeekHeaderContainerColor: Color
    val customWeekHeaderContentColor: Color
    val customMonthHeaderContainerColor: Color
    val customMonthHeaderContentColor: Color
    val customMonthContainerColor: Color
    val customMonthContainerContentColor: Color

    companion object {
        /**
         * Marked composable because the default expressions read CompositionLocals such as
         * LocalThemeTemplate.current and MaterialTheme.colorScheme, which resolve only inside a
         * composition. Defaults are evaluated only for omitted arguments and on every call, so
         * generate(customDayContentColor = Color.Red) still reads the other sixteen from the
         * current theme.
         */
        @Composable
        fun generate(
            customDayContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            customDaySelectionContainerColor: Color = primaryColorScheme.primary,
            customDaySelectionContentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            customDayCurrentDayBorderColor: Color = MaterialTheme.colorScheme.primaryContainer,
            customDayCurrentDayContainerColor: Color = MaterialTheme.colorScheme.primaryContainer,
            customDayCurrentDayContentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            customDayHighlightStartColor: Color = MaterialTheme.colorScheme.secondary,
            customDayHighlightMidColor: Color = MaterialTheme.colorScheme.secondary,
            customDayHighlightEndColor: Color = MaterialTheme.colorScheme.secondary,
            customDayHighlightBorderColor: Color = MaterialTheme.colorScheme.secondary,
            customDayOutOfMonthContentColor: Color = MaterialTheme.colorScheme.secondary,
            customWeekHeaderContainerColor: Color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            customWeekHeaderContentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            customMonthHeaderContainerColor: Color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            customMonthHeaderContentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            customMonthContainerColor: Color = LocalThemeTemplate.current.genericsTemplate().genericBackgroundColor,
            customMonthContainerContentColor: Color = LocalThemeTemplate.current.genericsTemplate().genericContentColor
        ): CalendarTemplate {
            // Each call builds a new object and nothing here caches it, so a caller that needs one
            // stable instance across recompositions has to keep it.
            return object : CalendarTemplate {

                /**
                 * On the right-hand side the name resolves to the generate parameter, because
                 * parameters take precedence over the object's member of the same name. Each
                 * property therefore stores the argument rather than referring to itself.
                 */
                override val customDayContentColor: Color = customDayContentColor
                override val customDaySelectionContainerColor: Color = customDaySelectionContainerColor
                override val customDaySelectionContentColor: Color = customDaySelectionContentColor
                override val customDayCurrentDayBorderColor: Color = customDayCurrentDayBorderColor
                override val customDayCurrentDayContainerColor: Color = customDayCurrentDayContainerColor
                override val customDayCurrentDayContentColor: Color = customDayCurrentDayContentColor
                override val customDayHighlightStartColor: Color = customDayHighlightStartColor
                override val customDayHighlightMidColor: Color = customDayHighlightMidColor
                override val customDayHighlightEndColor: Color = customDayHighlightEndColor
                override val customDayHighlightBorderColor: Color = customDayHighlightBorderColor
                override val customDayOutOfMonthContentColor: Color = customDayOutOfMonthContentColor
                override val customWeekHeaderContainerColor: Color = customWeekHeaderContainerColor
                override val customWeekHeaderContentColor: Color = customWeekHeaderContentColor
                override val customMonthHeaderContainerColor: Color = customMonthHeaderContainerColor
                override val customMonthHeaderContentColor: Color = customMonthHeaderContentColor
                override val customMonthContainerColor: Color = customMonthContainerColor
                override val customMonthContainerContentColor: Color = customMonthContainerContentColor
            }
        }
    }
}
