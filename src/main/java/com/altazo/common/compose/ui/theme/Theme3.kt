/*
 * Picks the Material 3 color scheme for the app and wraps content in the app theme. Two static
 * schemes are built once from palette values, and getPrimaryColorScheme and primaryColorScheme
 * choose between them by isDarkTheme(). AppCommonTheme3 may instead take a wallpaper-based scheme
 * on Android 12 and later when dynamic color is requested. It then installs MaterialTheme and
 * provides the ripple indication and two theme-template locals, which the template generate()
 * defaults read.
 */
package com.altazo.common.compose.ui.theme

import android.os.Build
import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * The app's primary schemes, built once from the primary palette (ColorTheme.kt).
 */
private val DarkColorScheme = darkColorScheme(
    primary = darkPrimary,
    onPrimary = darkOnPrimary,
    primaryContainer = darkPrimaryContainer,
    onPrimaryContainer = darkOnPrimaryContainer,
    inversePrimary = darkInversePrimary,
    secondary = darkSecondary,
    onSecondary = darkOnSecondary,
    secondaryContainer = darkSecondaryContainer,
    onSecondaryContainer = darkOnSecondaryContainer,
    tertiary = darkTertiary,
    onTertiary = darkOnTertiary,
    tertiaryContainer = darkTertiaryContainer,
    onTertiaryContainer = darkOnTertiaryContainer,
    background = darkBackground,
    onBackground = darkOnBackground,
    surface = darkSurface,
    onSurface = darkOnSurface,
    surfaceVariant = darkSurfaceVariant,
    onSurfaceVariant = darkOnSurfaceVariant,
    surfaceTint = darkSurfaceTint,
    inverseSurface = darkInverseSurface,
    inverseOnSurface = darkInverseOnSurface,
    error = darkError,
    onError = darkOnError,
    errorContainer = darkErrorContainer,
    onErrorContainer = darkOnErrorContainer,
    outline = darkOutline,
    outlineVariant = darkOutlineVariant,
    scrim = darkScrim,
)

/**
 * Sets the same role list as the dark scheme. A role set in only one of them takes a library
 * default, so it would shift by more than the palette when the theme flips.
 */
private val LightColorScheme = lightColorScheme(
    primary = lightPrimary,
    onPrimary = lightOnPrimary,
    primaryContainer = lightPrimaryContainer,
    onPrimaryContainer = lightOnPrimaryContainer,
    inversePrimary = lightInversePrimary,
    secondary = lightSecondary,
    onSecondary = lightOnSecondary,
    secondaryContainer = lightSecondaryContainer,
    onSecondaryContainer = lightOnSecondaryContainer,
    tertiary = lightTertiary,
    onTertiary = lightOnTertiary,
    tertiaryContainer = lightTertiaryContainer,
    onTertiaryContainer = lightOnTertiaryContainer,
    background = lightBackground,
    onBackground = lightOnBackground,
    surface = lightSurface,
    onSurface = lightOnSurface,
    surfaceVariant = lightSurfaceVariant,
    onSurfaceVariant = lightOnSurfaceVariant,
    surfaceTint = lightSurfaceTint,
    inverseSurface = lightInverseSurface,
    inverseOnSurface = lightInverseOnSurface,
    error = lightError,
    onError = lightOnError,
    errorContainer = lightErrorContainer,
    onErrorContainer = lightOnErrorContainer,
    outline = lightOutline,
    outlineVariant = lightOutlineVariant,
    scrim = lightScrim,
)

/**
 * Chooses between the two static primary schemes by isDarkTheme(), like getInternalColorScheme().
 */
@Composable
fun getPrimaryColorScheme(): ColorScheme {
    // Never returns a dynamic scheme, even where AppCommonTheme3 would use one, so with dynamic
    // color on these colors can differ from MaterialTheme.colorScheme.
    return if (isDarkTheme()) DarkColorScheme else LightColorScheme
}

/**
 * Renamed for the JVM because the default getter name would clash with the getPrimaryColorScheme
 * function above, which has the same signature.
 */
@get:JvmName("primaryColorSchemeValue")
val primaryColorScheme: ColorScheme
    /**
     * Property form, so callers can write primaryColorScheme.primary, as the rating template
     * defaults do.
     */
    @Composable get() = getPrimaryColorScheme()

/**
 * The app theme: Material 3 with the primary schemes, and the theme templates made by
 * IThemeTemplate.createIThemeTemplate provided to everything in content.
 */
@Suppress("KotlinConstantConditions")
@Composable
fun AppCommonTheme3(
    useDarkTheme: Boolean = isDarkTheme(),
    useDynamicColor: Boolean = isDynamicColor(),
    content: @Composable () -> Unit,
) {
    // With the default arguments isDynamicColor() is false, so only the last two branches apply.
    // Example: useDynamicColor true on API 30 also falls through to DarkColorScheme or
    // LightColorScheme by useDarkTheme.
    val colorScheme = when {
        // The SDK check is needed because the dynamic scheme functions exist only from Android 12
        // (S).
        useDynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && useDarkTheme -> {
            dynamicDarkColorScheme(LocalContext.current)
        }

        useDynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !useDarkTheme -> {
            dynamicLightColorScheme(LocalContext.current)
        }

        useDarkTheme -> DarkColorScheme

        else -> LightColorScheme
    }
    // The factory is read once so that it can serve both as the remember key and as the call.
    val createThemeTemplate = IThemeTemplate.createIThemeTemplate
    // Keyed only on the factory, so a new template is made only when the factory reference
    // changes. Changing useDarkTheme or colorScheme keeps the same template object.
    val themeTemplate = remember(createThemeTemplate) { createThemeTemplate() }

    // Everything inside reads this colorScheme through MaterialTheme, including template defaults
    // that use MaterialTheme.typography.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = Typography3,
    ) {
        // Nested inside MaterialTheme, so these values override any that MaterialTheme provides
        // for the same locals. Template generate() defaults read LocalThemeTemplateInternal, so
        // they must run within this content.
        CompositionLocalProvider(
            LocalIndication provides ripple(),
            LocalThemeTemplate provides themeTemplate,
            LocalThemeTemplateInternal provides DefaultThemeTemplateInternal,
            content = content,
        )
    }
}
