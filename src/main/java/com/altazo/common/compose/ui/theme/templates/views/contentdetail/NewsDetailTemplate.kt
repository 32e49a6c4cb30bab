/*
 * Declares a news-detail template with no members, whose composable generate returns an empty
 * anonymous instance.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.runtime.Composable

interface NewsDetailTemplate {

    companion object {
        @Composable
        fun generate(): NewsDetailTemplate {
            return object : NewsDetailTemplate {
            }
        }
    }
}
