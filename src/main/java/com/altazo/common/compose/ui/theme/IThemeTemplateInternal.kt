package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.GenericsTemplate

/**
 * Implementations supply composable factories, so templates are resolved during composition.
 */
interface IThemeTemplateInternal {
    /*
     * Lambda types for the internal templates.
     */

    val genericsTemplate: @Composable () -> GenericsTemplate
}
