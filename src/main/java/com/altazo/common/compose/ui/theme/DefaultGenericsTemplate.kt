/*
 * A composable factory object whose invocation returns the generics template from
 * IThemeTemplate.createGenericThemeTemplate().
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.GenericsTemplate

object DefaultGenericsTemplate : @Composable () -> GenericsTemplate {
    @Composable
    override fun invoke(): GenericsTemplate {
        return IThemeTemplate.createGenericThemeTemplate()
    }
}
