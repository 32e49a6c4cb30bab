/*
 * Exposes the icon text button template through a composable factory object that calls
 * IconTextButtonTemplate.generate().
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate

/**
 * Default [IconTextButtonTemplate] composable.
 */
object DefaultIconTextButtonTemplate : @Composable () -> IconTextButtonTemplate {
    @Composable
    override fun invoke(): IconTextButtonTemplate {
        return IconTextButtonTemplate.generate()
    }
}
