/*
 * Supplies the placeholder text for a comment input through a composable factory, which by default
 * takes it from the theme's comment widget template.
 */
package com.altazo.common.compose.ui.theme.templates.views.retailer

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

interface RetailerLocationDetailTemplate {
    val commentPlaceholderText: String

    companion object {
        /**
         * Must be called during composition, because the default reads LocalThemeTemplate.current.
         */
        @Composable
        fun generate(
            commentPlaceholderTextValue: String =
                LocalThemeTemplate.current.commentWidgetTemplate().commentEditInputPlaceholderText
        ): RetailerLocationDetailTemplate {
            return object : RetailerLocationDetailTemplate {
                override val commentPlaceholderText: String =
                    commentPlaceholderTextValue
            }
        }
    }
}
