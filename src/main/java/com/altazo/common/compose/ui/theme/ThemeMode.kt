package com.altazo.common.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Follows the system setting; every scheme getter and theme in this package reads it. Kept apart
 * from the scheme files, so reading the mode does not load the resource-backed palettes.
 */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()

@get:JvmName("isDarkThemeValue")
val isDarkTheme: Boolean
    @Composable get() = isDarkTheme()

/**
 * The app keeps its own palette, so wallpaper-based dynamic color is off.
 */
fun isDynamicColor(): Boolean = false
