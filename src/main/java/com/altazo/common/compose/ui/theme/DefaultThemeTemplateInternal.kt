/*
 * Default internal theme template: its getter yields a lambda that builds the generics template
 * via createGenericThemeTemplate when invoked.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.GenericsTemplate

object DefaultThemeTemplateInternal : IThemeTemplateInternal {
    override val genericsTemplate: @Composable () -> GenericsTemplate
        get() = {
            IThemeTemplate.createGenericThemeTemplate()
        }
}
