/*
 * Describes the colors, text styles and image shape that a notification list and its rows are
 * drawn with, and builds instances of that description. The composable factory fills each unset
 * value from the current generic theme template or from Material typography at call time. It then
 * returns an object whose getters hand back those resolved values, so later theme changes reach a
 * template only through a new call.
 */
package com.altazo.common.compose.ui.theme.templates.views.notifications

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Theme values for a notification list: one background for the scrolling list, one for each row,
 * and a color plus a text style for each text field of a row.
 */
interface NotificationTemplate {
    val notificationListScrollViewBgColor: Color

    val notificationRowBgColor: Color

    val notificationRowHandleTextColor: Color
    val notificationRowHandleTextStyle: TextStyle
    val notificationRowNameTextColor: Color
    val notificationRowNameTextStyle: TextStyle
    val notificationRowTimeTextColor: Color
    val notificationRowTimeTextStyle: TextStyle
    val notificationRowNotificationTextColor: Color
    val notificationRowNotificationTextStyle: TextStyle
    /**
     * Shape for the row's notification image; it defaults to the generic template's circle shape.
     */
    val notificationRowNotificationImageShape: Shape

    companion object {
        /**
         * Must run inside composition because the defaults read LocalThemeTemplateInternal and
         * MaterialTheme. Time and notification text colors default to the handle color argument,
         * so passing only a handle color recolors all three. This relies on handle color being
         * declared before them, since a default may refer only to earlier parameters. Only the
         * name text is bold; the other styles are bodySmall at normal weight.
         */
        @Composable
        fun generate(
            notificationListScrollViewBgColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            notificationRowBgColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            notificationRowNameTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            notificationRowHandleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            notificationRowTimeTextColor: Color = notificationRowHandleTextColor,
            notificationRowNotificationTextColor: Color = notificationRowHandleTextColor,
            notificationRowNotificationImageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCircleShape,
            notificationRowNameTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            notificationRowHandleTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            notificationRowTimeTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            notificationRowNotificationTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
        ) = object : NotificationTemplate {
            // Each getter returns the argument of the same name from this call, so the object is
            // fixed once built and holds no state of its own.
            override val notificationListScrollViewBgColor: Color
                get() = notificationListScrollViewBgColor
            override val notificationRowBgColor: Color
                get() = notificationRowBgColor
            override val notificationRowNameTextColor: Color
                get() = notificationRowNameTextColor
            override val notificationRowHandleTextColor: Color
                get() = notificationRowHandleTextColor
            override val notificationRowTimeTextColor: Color
                get() = notificationRowTimeTextColor
            override val notificationRowNotificationTextColor: Color
                get() = notificationRowNotificationTextColor
            override val notificationRowNotificationImageShape: Shape
                get() = notificationRowNotificationImageShape
            override val notificationRowNameTextStyle: TextStyle
                get() = notificationRowNameTextStyle
            override val notificationRowHandleTextStyle: TextStyle
                get() = notificationRowHandleTextStyle
            override val notificationRowTimeTextStyle: TextStyle
                get() = notificationRowTimeTextStyle
            override val notificationRowNotificationTextStyle: TextStyle
                get() = notificationRowNotificationTextStyle
        }
    }
}
