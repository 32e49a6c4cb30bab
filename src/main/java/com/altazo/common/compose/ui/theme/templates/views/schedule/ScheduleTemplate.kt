/*
 * Bundles the colors, shapes, text styles and strings for a schedule view that has time slots and
 * a done button. Each parameter of generate has a default taken from the Material theme, from the
 * internal theme template's generic colors, or from string resources. The returned anonymous
 * object copies each parameter into the matching property. Callers override only the parameters
 * they need. Because the defaults read composition locals and string resources, generate has to
 * run during composition.
 */
package com.altazo.common.compose.ui.theme.templates.views.schedule

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Every member is a read-only property with no default, so an implementation must supply all 25 of
 * them.
 */
interface ScheduleTemplate {

    /**
     * Defaults to the internal theme template's generic surface color rather than a MaterialTheme
     * color, and contentColor likewise defaults to its generic content color.
     */
    val containerColor: Color
    val contentColor: Color
    /**
     * By default the selected fill is inverseSurface and the unselected fill is surface, while
     * both border colors and the disabled content color share inverseSurface.
     */
    val timeSlotSelectedContainerColor: Color
    val timeSlotUnselectedContainerColor: Color
    /**
     * Defaults to an 8 dp rounded rectangle, which is also the default for doneButtonShape.
     */
    val timeSlotContainerShape: Shape
    val timeSlotUnselectedBorderColor: Color
    val timeSlotSelectedBorderColor: Color
    val timeSlotDisabledContentColor: Color
    val timeSlotStartTimeTextStyle: TextStyle
    /**
     * The default enabled fill is inverseSurface and the disabled fill is surface, matching the
     * selected and unselected time slot defaults.
     */
    val doneButtonEnabledContainerColor: Color
    val doneButtonDisabledContainerColor: Color
    val doneButtonShape: Shape
    val doneButtonBorderColor: Color
    val doneButtonDisabledContentColor: Color
    val doneButtonTextStyle: TextStyle
    /**
     * The defaults for the three button labels come from the view, details and done string
     * resources, in that order.
     */
    val doneButtonViewText: String
    val donButtonIsReservableText: String
    val doneButtonDoneText: String
    /**
     * Defaults to two stops: the theme surface at 0.5 alpha, then fully opaque surface.
     */
    val doneButtonBackgroundGradientColors: List<Color>
    val doneButtonBackgroundGradientBrush: Brush
    /**
     * Defaults to Color.Transparent and is kept apart from the gradient brush above.
     */
    val doneButtonBackgroundColor: Color
    /**
     * The default text comes from R.string.no_time_slots_available and is styled with titleMedium.
     */
    val reservableCalenderItemNoTimeAvailableText: String
    val reservableCalenderItemNoTimeAvailableTextStyle: TextStyle
    /**
     * Defaults to R.string.loading in bodySmall, which is the only bodySmall default here, since
     * the other text styles default to titleMedium.
     */
    val loadingTimeSlotsText: String
    val loadingTimeSlotsTextStyle: TextStyle

    companion object {

        /**
         * Default expressions run on each call, left to right, so the brush default can use the
         * colors parameter. If a caller overrides only the colors, the default vertical gradient
         * changes with them. If a caller overrides only the brush,
         * doneButtonBackgroundGradientColors still holds the old stops and no longer matches the
         * brush.
         */
        @Composable
        fun generate(
            containerColorValue: Color =
                LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColorValue: Color =
                LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            timeSlotSelectedContainerColorValue: Color = MaterialTheme.colorScheme.inverseSurface,
            timeSlotUnselectedContainerColorValue: Color = MaterialTheme.colorScheme.surface,
            timeSlotContainerShapeValue: Shape = RoundedCornerShape(8.dp),
            timeSlotUnselectedBorderColorValue: Color = MaterialTheme.colorScheme.inverseSurface,
            timeSlotSelectedBorderColorValue: Color = MaterialTheme.colorScheme.inverseSurface,
            timeSlotDisabledContentColorValue: Color = MaterialTheme.colorScheme.inverseSurface,
            timeSlotStartTimeTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,
            doneButtonEnabledContainerColorValue: Color = MaterialTheme.colorScheme.inverseSurface,
            doneButtonDisabledContainerColorValue: Color = MaterialTheme.colorScheme.surface,
            doneButtonShapeValue: Shape = RoundedCornerShape(8.dp),
            doneButtonBorderColorValue: Color = MaterialTheme.colorScheme.inverseSurface,
            doneButtonDisabledContentColorValue: Color = MaterialTheme.colorScheme.inverseSurface,
            doneButtonTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,
            doneButtonViewTextValue: String = stringResource(R.string.view),
            donButtonIsReservableTextValue: String = stringResource(R.string.details),
            doneButtonDoneTextValue: String = stringResource(R.string.done),
            doneButtonBackgroundGradientColorsValue: List<Color> = listOf(
                MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
                MaterialTheme.colorScheme.surface
            ),
            doneButtonBackgroundGradientBrushValue: Brush = Brush.verticalGradient(doneButtonBackgroundGradientColorsValue),
            doneButtonBackgroundColorValue: Color = Color.Transparent,
            reservableCalenderItemNoTimeAvailableTextValue: String = stringResource(
                R.string.no_time_slots_available
            ),
            reservableCalenderItemNoTimeAvailableTextStyleValue: TextStyle = MaterialTheme.typography.titleMedium,
            loadingTimeSlotsTextValue: String = stringResource(R.string.loading),
            loadingTimeSlotsTextStyleValue: TextStyle = MaterialTheme.typography.bodySmall,
        ): ScheduleTemplate {
            // Each property is copied once from its parameter when the object is created, so a
            // later theme change reaches callers only through a new call to generate.
            return object : ScheduleTemplate {
                override val containerColor: Color = containerColorValue
                override val contentColor: Color = contentColorValue
                override val timeSlotSelectedContainerColor: Color = timeSlotSelectedContainerColorValue
                override val timeSlotUnselectedContainerColor: Color = timeSlotUnselectedContainerColorValue
                override val timeSlotContainerShape: Shape = timeSlotContainerShapeValue
                override val timeSlotUnselectedBorderColor: Color = timeSlotUnselectedBorderColorValue
                override val timeSlotSelectedBorderColor: Color = timeSlotSelectedBorderColorValue
                override val timeSlotDisabledContentColor: Color = timeSlotDisabledContentColorValue
                override val timeSlotStartTimeTextStyle: TextStyle = timeSlotStartTimeTextStyleValue
                override val doneButtonEnabledContainerColor: Color = doneButtonEnabledContainerColorValue
                override val doneButtonDisabledContainerColor: Color = doneButtonDisabledContainerColorValue
                override val doneButtonShape: Shape = doneButtonShapeValue
                override val doneButtonBorderColor: Color =
                    doneButtonBorderColorValue
                override val doneButtonDisabledContentColor: Color =
                    doneButtonDisabledContentColorValue
                override val doneButtonTextStyle: TextStyle = doneButtonTextStyleValue
                override val doneButtonViewText: String = doneButtonViewTextValue
                override val donButtonIsReservableText: String = donButtonIsReservableTextValue
                override val doneButtonDoneText: String = doneButtonDoneTextValue
                override val doneButtonBackgroundGradientColors: List<Color> = doneButtonBackgroundGradientColorsValue
                override val doneButtonBackgroundGradientBrush: Brush = doneButtonBackgroundGradientBrushValue
                override val doneButtonBackgroundColor: Color = doneButtonBackgroundColorValue
                override val reservableCalenderItemNoTimeAvailableText: String =
                    reservableCalenderItemNoTimeAvailableTextValue
                override val reservableCalenderItemNoTimeAvailableTextStyle: TextStyle =
                    reservableCalenderItemNoTimeAvailableTextStyleValue
                override val loadingTimeSlotsText: String = loadingTimeSlotsTextValue
                override val loadingTimeSlotsTextStyle: TextStyle = loadingTimeSlotsTextStyleValue
            }
        }
    }
}
