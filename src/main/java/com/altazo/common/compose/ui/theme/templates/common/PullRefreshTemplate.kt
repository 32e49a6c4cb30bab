/*
 * Carries the colors and a scale flag for a pull-to-refresh indicator, built by generate with
 * values fixed at creation; the background defaults to primaryColorScheme.primary, the content to
 * onPrimary, and scale to false.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.altazo.common.compose.ui.theme.primaryColorScheme

interface PullRefreshTemplate {

    val backgroundColor: Color
    val contentColor: Color
    val scale: Boolean

    companion object {
        @Composable
        fun generate(
            backgroundColor: Color = primaryColorScheme.primary,
            contentColor: Color = primaryColorScheme.onPrimary,
            scale: Boolean = false
        ): PullRefreshTemplate = object : PullRefreshTemplate {
            override val backgroundColor: Color = backgroundColor
            override val contentColor: Color = contentColor
            override val scale: Boolean = scale
        }
    }

}
