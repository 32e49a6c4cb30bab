/*
 * Holds the colors, text styles, sizes and overflow icon that a comment card draws with, as one
 * theme value. The composable generate takes each value or a default and returns an anonymous
 * object whose getters return the captured arguments. The surface and content colors default to
 * the generic colors of the generics template from LocalThemeTemplateInternal.
 */
package com.altazo.common.compose.ui.theme.templates.contentcard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface CommentCardTemplate {
    val commentCardSurfaceColor: Color
    val commentCardContentColor: Color
    /**
     * Defaults to bodySmall unchanged; the content color is not copied into it.
     */
    val commentCardMessageTextStyle: TextStyle
    val commentCardCommentDateTimeTextSize: TextUnit
    val commentCardCommentDateTimeTextStyle: TextStyle
    val commentCardUserRowIconSize: Dp
    val commentCardUserRowHandleTextSize: TextUnit
    val commentCardUserRowNameTextSize: TextUnit
    /**
     * Defaults to the filled MoreVert icon wrapped by rememberVectorPainter, which is why generate
     * must run in composition.
     */
    val commentCardOverflowButtonIcon: Painter

    companion object {
        /**
         * Defaults are evaluated left to right during composition, which lets the date-time style
         * read the date-time size. For example, passing commentCardCommentDateTimeTextSize = 12.sp
         * yields bodySmall at 12.sp. Passing a style directly leaves the size argument out of it.
         */
        @Composable
        fun generate(
            commentCardSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            commentCardContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            commentCardMessageTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
            commentCardCommentDateTimeTextSize: TextUnit = 8.sp,
            commentCardCommentDateTimeTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontSize = commentCardCommentDateTimeTextSize),
            commentCardUserRowIconSize: Dp = 40.dp,
            commentCardUserRowHandleTextSize: TextUnit = 10.sp,
            commentCardUserRowNameTextSize: TextUnit = 10.sp,
            commentCardOverflowButtonIcon: Painter = rememberVectorPainter(Icons.Filled.MoreVert)
            ): CommentCardTemplate = object : CommentCardTemplate {
            // Getters return the generate arguments of the same names, which take precedence over
            // the members inside the object.
            override val commentCardSurfaceColor: Color
                get() = commentCardSurfaceColor
            override val commentCardContentColor: Color
                get() = commentCardContentColor
            override val commentCardMessageTextStyle: TextStyle
                get() = commentCardMessageTextStyle
            override val commentCardCommentDateTimeTextSize: TextUnit
                get() = commentCardCommentDateTimeTextSize
            override val commentCardCommentDateTimeTextStyle: TextStyle
                get() = commentCardCommentDateTimeTextStyle
            override val commentCardUserRowIconSize: Dp
                get() = commentCardUserRowIconSize
            override val commentCardUserRowHandleTextSize: TextUnit
                get() = commentCardUserRowHandleTextSize
            override val commentCardUserRowNameTextSize: TextUnit
                get() = commentCardUserRowNameTextSize
            override val commentCardOverflowButtonIcon: Painter
                get() = commentCardOverflowButtonIcon
            }
    }
}
