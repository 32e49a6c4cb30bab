/*
 * Describes the background color of an internal browser view and builds it through a composable
 * factory, which defaults to the surfaceVariant of primaryColorScheme.
 */
package com.altazo.common.compose.ui.theme.templates.views.browser

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.primaryColorScheme

interface InternalBrowserTemplate {
    val internalBrowserBackgroundColor: Color

    companion object {
        @Composable
        fun generate(
            internalBrowserBackgroundColor: Color = primaryColorScheme.surfaceVariant
        ): InternalBrowserTemplate {
            // The anonymous object's getter returns the captured argument, so the color is fixed
            // once generate runs.
            return object : InternalBrowserTemplate {
                override val internalBrowserBackgroundColor: Color
                    get() = internalBrowserBackgroundColor
            }
        }
    }
}
