/*
 * Holds the shape used for ad cards. By default generate borrows the card shape from the generics
 * template of the current theme template.
 */
package com.altazo.common.compose.ui.theme.templates.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface AdCardTemplate {
    val adCardShape: Shape

    companion object {
        @Composable
        fun generate(
            adCardShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape
        ): AdCardTemplate {
            // The default reads LocalThemeTemplateInternal, so generate must run inside
            // composition where that local is provided.
            return object : AdCardTemplate {
                override val adCardShape: Shape = adCardShape
            }
        }
    }
}
