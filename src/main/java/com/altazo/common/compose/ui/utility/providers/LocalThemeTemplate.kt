package com.altazo.common.compose.ui.utility.providers

import androidx.compose.runtime.staticCompositionLocalOf
import com.altazo.common.compose.ui.theme.IThemeTemplate

/**
 * Contains current theme template applied to the application at the very top, this instance
 * can be consumed in any of the views below this composable
 */
val LocalThemeTemplate = staticCompositionLocalOf<IThemeTemplate> { IThemeTemplate.createIThemeTemplate() }

/**
 * The same composition local under its lower-case name.
 */
@get:JvmName("getLowerCaseLocalThemeTemplate")
val localThemeTemplate = LocalThemeTemplate
