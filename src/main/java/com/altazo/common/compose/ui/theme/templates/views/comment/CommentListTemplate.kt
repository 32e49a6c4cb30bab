/*
 * Describes the surface color of a comment list and builds it through a composable factory, which
 * falls back to the generic surface color of the current theme template.
 */
package com.altazo.common.compose.ui.theme.templates.views.comment

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface CommentListTemplate {
    val commentListSurfaceColor: Color

    companion object {
        @Composable
        fun generate(
            commentListSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor
        ): CommentListTemplate {
            return object : CommentListTemplate {
                override val commentListSurfaceColor: Color
                    get() = commentListSurfaceColor
            }
        }
    }
}
