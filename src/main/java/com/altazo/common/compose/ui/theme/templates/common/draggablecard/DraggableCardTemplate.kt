/*
 * Supplies the draggable card's surface color as a theme value. The composable generate defaults
 * it to the generic surface color from the generics template of LocalThemeTemplateInternal, read
 * during composition. It returns an object whose getter returns that captured color.
 */
package com.altazo.common.compose.ui.theme.templates.common.draggablecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface DraggableCardTemplate {

    val draggableCardSurfaceColor: Color

    companion object {
        @Composable
        fun generate(
            draggableCardSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor
        ) : DraggableCardTemplate = object : DraggableCardTemplate {
            override val draggableCardSurfaceColor: Color
                get() = draggableCardSurfaceColor
        }
    }
}
