/*
 * Supplies the internal theme template to composables below a provider, falling back to
 * `DefaultThemeTemplateInternal` when none is provided.
 */
package com.altazo.common.compose.ui.utility.providers

import androidx.compose.runtime.staticCompositionLocalOf
import com.altazo.common.compose.ui.theme.DefaultThemeTemplateInternal
import com.altazo.common.compose.ui.theme.IThemeTemplateInternal

/**
 * Static local: a new provided value recomposes the whole subtree;
 * `UserSelectionTemplate.generate` reads it for defaults.
 */
val LocalThemeTemplateInternal =
    staticCompositionLocalOf<IThemeTemplateInternal> { DefaultThemeTemplateInternal }

/**
 * The same composition local under its lower-case name.
 */
@get:JvmName("getLowerCaseLocalThemeTemplateInternal")
val localThemeTemplateInternal = LocalThemeTemplateInternal
