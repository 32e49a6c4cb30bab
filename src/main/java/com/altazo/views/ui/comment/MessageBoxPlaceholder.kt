/*
 * Placeholder composable for the message box. It shows the localized write-a-comment string
 * resource in the theme's placeholder text colour. stringResource must run inside composition,
 * which invoke provides.
 */
package com.altazo.views.ui.comment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.shared.commentui.CommentWidgetTemplate

class MessageBoxPlaceholder(
    private val viewTheme: CommentWidgetTemplate
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.write_a_comment),
            color = viewTheme.commentEditInputPlaceholderTextColor)
    }
}
