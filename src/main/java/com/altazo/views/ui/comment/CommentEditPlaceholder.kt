/*
 * Supplies a text field placeholder as a composable function object. It shows the given text in
 * the theme's placeholder text colour.
 */
package com.altazo.views.ui.comment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.shared.commentui.CommentWidgetTemplate

class CommentEditPlaceholder(
    private val placeholderText: String,
    private val viewTheme: CommentWidgetTemplate
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            placeholderText,
            color = viewTheme.commentEditInputPlaceholderTextColor
        )
    }
}
