/*
 * Holds the colors, text styles, shape and border settings for an account settings screen with a
 * save action and a delete action, and creates them through the composable generate factory.
 * Surface, content, both text styles and the delete shape default to values from the generics
 * template read through LocalThemeTemplateInternal, so those defaults follow whichever theme
 * template is current at the call. Explicit arguments skip those reads entirely.
 */
package com.altazo.common.compose.ui.theme.templates.views.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.getCommonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface AccountSettingsTemplate {

    val surfaceColor: Color
    val contentColor: Color
    val saveButtonTextColor: Color
    /**
     * Transparent by default, so the save button shows only its blue text from getCommonBlue
     * unless a background color is passed.
     */
    val saveButtonBgColor: Color
    val saveButtonTextStyle: TextStyle

    /**
     * Defaults to transparent, so no divider color is visible unless the caller supplies one.
     */
    val dividerColor: Color

    val deleteButtonContentColor: Color
    val deleteButtonShape: Shape
    val deleteButtonContainerColor: Color
    val deleteButtonTextStyle: TextStyle
    /**
     * Color of the border around the delete button; by default it is white, the same as the
     * content color, drawn against a red container.
     */
    val deleteButtonBorderColor: Color

    /**
     * Thickness of that border, 1.5.dp unless overridden.
     */
    val deleteButtonBorderWidth: Dp

    companion object {

        @Composable
        fun generate(
            surfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            saveButtonTextColor: Color = getCommonBlue(),
            saveButtonBgColor: Color = Color.Transparent,
            saveButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            dividerColor: Color = Color.Transparent,
            deleteButtonContainerColor: Color = Color.Red,
            deleteButtonContentColor: Color = Color.White,
            deleteButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            deleteButtonTextStyle: TextStyle = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentTextStyle,
            deleteButtonBorderColor: Color = Color.White,
            deleteButtonBorderWidth: Dp = 1.5.dp
        ): AccountSettingsTemplate {
            // Anonymous implementation that copies each argument once, so the values stay fixed
            // for this instance and do not track later theme changes.
            return object : AccountSettingsTemplate {
                override val surfaceColor: Color = surfaceColor
                override val contentColor: Color = contentColor
                override val saveButtonTextColor: Color = saveButtonTextColor
                override val saveButtonBgColor: Color = saveButtonBgColor
                override val saveButtonTextStyle: TextStyle = saveButtonTextStyle
                override val dividerColor: Color = dividerColor
                override val deleteButtonContentColor: Color = deleteButtonContentColor
                override val deleteButtonShape: Shape = deleteButtonShape
                override val deleteButtonContainerColor: Color = deleteButtonContainerColor
                override val deleteButtonTextStyle: TextStyle = deleteButtonTextStyle
                override val deleteButtonBorderColor: Color = deleteButtonBorderColor
                override val deleteButtonBorderWidth: Dp = deleteButtonBorderWidth
            }
        }
    }

}
