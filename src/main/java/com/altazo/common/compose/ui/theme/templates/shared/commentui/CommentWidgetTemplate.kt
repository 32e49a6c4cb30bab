/*
 * Groups the styling a comment composer needs: surface and input background colors, the background
 * shape and border, placeholder text and its color, text, cursor and send colors, and the text
 * field's container and indicator colors. The companion generate returns a fixed snapshot of these
 * values. Omitted values are filled from shared theme constants, the Material shape scale, a
 * string resource, and the generic content color of the theme template provided through
 * LocalThemeTemplateInternal.
 */
package com.altazo.common.compose.ui.theme.templates.shared.commentui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commentEditFieldBackground
import com.altazo.common.compose.ui.theme.commentEditFieldBorder
import com.altazo.common.compose.ui.theme.commonDarkGrayBackground
import com.altazo.common.compose.ui.theme.placeholderTextColor as defaultPlaceholderTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Fourteen read-only values, so a changed style needs a new instance from generate.
 */
interface CommentWidgetTemplate {
    val commentEditSurfaceColor: Color
    val commentEditInputBgColor: Color
    val commentEditInputBgShape: Shape
    val commentEditInputBgBorderColor: Color
    /**
     * Unlike the other values, this one holds display text rather than styling. Its default is
     * resolved from a string resource when generate runs, so it reflects the resources of the
     * current configuration.
     */
    val commentEditInputPlaceholderText: String
    val commentEditInputTextColor: Color
    val commentEditInputCursorColor: Color
    val commentEditInputContainerColor: Color
    val commentEditInputFocusedIndicatorColor: Color
    val commentEditInputUnfocusedIndicatorColor: Color
    val commentEditInputDisabledIndicatorColor: Color
    val commentEditInputErrorIndicatorColor: Color
    val commentEditInputPlaceholderTextColor: Color
    val commentEditInputSendTextColor: Color

    companion object {
        /**
         * Composable because several defaults read composition locals. The text, cursor and send
         * colors each call LocalThemeTemplateInternal.current.genericsTemplate() separately, so
         * all three share one color unless overridden. The container default and all four
         * indicator defaults are transparent, so none of these parts gets a visible color unless
         * the caller supplies one.
         */
        @Composable
        fun generate(
            commentEditSurfaceColor: Color = commonDarkGrayBackground,
            commentEditInputBgColor: Color = commentEditFieldBackground,
            commentEditInputBgShape: Shape = MaterialTheme.shapes.extraLarge,
            commentEditInputBgBorderColor: Color = commentEditFieldBorder,
            commentEditInputPlaceholderText: String = stringResource(id = R.string.write_a_comment),
            commentEditInputTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            commentEditInputCursorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            commentEditInputContainerColor: Color = Color.Transparent,
            commentEditInputFocusedIndicatorColor: Color = Color.Transparent,
            commentEditInputUnfocusedIndicatorColor: Color = Color.Transparent,
            commentEditInputDisabledIndicatorColor: Color = Color.Transparent,
            commentEditInputErrorIndicatorColor: Color = Color.Transparent,
            commentEditInputPlaceholderTextColor: Color = defaultPlaceholderTextColor,
            commentEditInputSendTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor
        ): CommentWidgetTemplate {
            // Parameters shadow the anonymous object's members, so each initializer copies the
            // matching argument. The values are captured once per call and do not follow later
            // theme changes until generate runs again.
            return object : CommentWidgetTemplate {
                override val commentEditSurfaceColor: Color = commentEditSurfaceColor
                override val commentEditInputBgColor: Color = commentEditInputBgColor
                override val commentEditInputBgShape: Shape = commentEditInputBgShape
                override val commentEditInputBgBorderColor: Color = commentEditInputBgBorderColor
                override val commentEditInputPlaceholderText: String = commentEditInputPlaceholderText
                override val commentEditInputTextColor: Color = commentEditInputTextColor
                override val commentEditInputCursorColor: Color = commentEditInputCursorColor
                override val commentEditInputContainerColor: Color = commentEditInputContainerColor
                override val commentEditInputFocusedIndicatorColor: Color = commentEditInputFocusedIndicatorColor
                override val commentEditInputUnfocusedIndicatorColor: Color = commentEditInputUnfocusedIndicatorColor
                override val commentEditInputDisabledIndicatorColor: Color = commentEditInputDisabledIndicatorColor
                override val commentEditInputErrorIndicatorColor: Color = commentEditInputErrorIndicatorColor
                override val commentEditInputPlaceholderTextColor: Color = commentEditInputPlaceholderTextColor
                override val commentEditInputSendTextColor: Color = commentEditInputSendTextColor
            }
        }
    }
}
