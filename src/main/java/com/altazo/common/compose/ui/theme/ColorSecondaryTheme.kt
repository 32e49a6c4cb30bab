/*
 * Exposes two parallel sets of top-level color values, 29 for dark and 29 for light, each read
 * once through getResourceColor from an R.color entry named with the role, then Dark or Light,
 * then Secondary. All of them live in one Kotlin file class, so the JVM runs every initializer in
 * source order the first time any one of them is read. A throw from any single call fails that
 * class initialization and leaves every value here unusable. Being vals, they keep the value read
 * at that moment.
 */
package com.altazo.common.compose.ui.theme

import androidx.annotation.ColorLong
import com.altazo.common.compose.R

@ColorLong val darkPrimarySecondary = getResourceColor(R.color.primaryDarkSecondary)
@ColorLong val darkOnPrimarySecondary = getResourceColor(R.color.onPrimaryDarkSecondary)
@ColorLong val darkPrimaryContainerSecondary = getResourceColor(R.color.primaryContainerDarkSecondary)
@ColorLong val darkOnPrimaryContainerSecondary = getResourceColor(R.color.onPrimaryContainerDarkSecondary)
/**
 * The inverse primary sits with the primary group instead of beside the inverse surface pair
 * further down.
 */
@ColorLong val darkInversePrimarySecondary = getResourceColor(R.color.inversePrimaryDarkSecondary)

/**
 * Each role group keeps the order role, on-role, container, on-container, and the light block
 * repeats the same order, so a new role needs an entry in both blocks and both resource sets.
 */
@ColorLong val darkSecondarySecondary = getResourceColor(R.color.secondaryDarkSecondary)
@ColorLong val darkOnSecondarySecondary = getResourceColor(R.color.onSecondaryDarkSecondary)
@ColorLong val darkSecondaryContainerSecondary = getResourceColor(R.color.secondaryContainerDarkSecondary)
@ColorLong val darkOnSecondaryContainerSecondary = getResourceColor(R.color.onSecondaryContainerDarkSecondary)


@ColorLong val darkTertiarySecondary = getResourceColor(R.color.tertiaryDarkSecondary)
@ColorLong val darkOnTertiarySecondary = getResourceColor(R.color.onTertiaryDarkSecondary)
@ColorLong val darkTertiaryContainerSecondary = getResourceColor(R.color.tertiaryContainerDarkSecondary)
@ColorLong val darkOnTertiaryContainerSecondary = getResourceColor(R.color.onTertiaryContainerDarkSecondary)

/**
 * Background has no container pair, only the color and its on-color.
 */
@ColorLong val darkBackgroundSecondary = getResourceColor(R.color.backgroundDarkSecondary)
@ColorLong val darkOnBackgroundSecondary = getResourceColor(R.color.onBackgroundDarkSecondary)

/**
 * The surface group is the largest, with seven values including tint and the inverse pair.
 */
@ColorLong val darkSurfaceSecondary = getResourceColor(R.color.surfaceDarkSecondary)
@ColorLong val darkOnSurfaceSecondary = getResourceColor(R.color.onSurfaceDarkSecondary)
@ColorLong val darkSurfaceVariantSecondary = getResourceColor(R.color.surfaceVariantDarkSecondary)
@ColorLong val darkOnSurfaceVariantSecondary = getResourceColor(R.color.onSurfaceVariantDarkSecondary)
@ColorLong val darkSurfaceTintSecondary = getResourceColor(R.color.surfaceTintDarkSecondary)
@ColorLong val darkInverseSurfaceSecondary = getResourceColor(R.color.inverseSurfaceDarkSecondary)
@ColorLong val darkInverseOnSurfaceSecondary = getResourceColor(R.color.inverseOnSurfaceDarkSecondary)

/**
 * Error follows the same four-value pattern as primary, secondary and tertiary.
 */
@ColorLong val darkErrorSecondary = getResourceColor(R.color.errorDarkSecondary)
@ColorLong val darkOnErrorSecondary = getResourceColor(R.color.onErrorDarkSecondary)
@ColorLong val darkErrorContainerSecondary = getResourceColor(R.color.errorContainerDarkSecondary)
@ColorLong val darkOnErrorContainerSecondary = getResourceColor(R.color.onErrorContainerDarkSecondary)

/**
 * Outline, outline variant and scrim close the dark set; none of them has an on-color partner.
 */
@ColorLong val darkOutlineSecondary = getResourceColor(R.color.outlineDarkSecondary)
@ColorLong val darkOutlineVariantSecondary = getResourceColor(R.color.outlineVariantDarkSecondary)
@ColorLong val darkScrimSecondary = getResourceColor(R.color.scrimDarkSecondary)

/**
 * The light set begins here and mirrors the dark set entry for entry, swapping only Dark for Light
 * in the resource name.
 */
@ColorLong val lightPrimarySecondary = getResourceColor(R.color.primaryLightSecondary)
@ColorLong val lightOnPrimarySecondary = getResourceColor(R.color.onPrimaryLightSecondary)
@ColorLong val lightPrimaryContainerSecondary = getResourceColor(R.color.primaryContainerLightSecondary)
@ColorLong val lightOnPrimaryContainerSecondary = getResourceColor(R.color.onPrimaryContainerLightSecondary)
@ColorLong val lightInversePrimarySecondary = getResourceColor(R.color.inversePrimaryLightSecondary)

@ColorLong val lightSecondarySecondary = getResourceColor(R.color.secondaryLightSecondary)
@ColorLong val lightOnSecondarySecondary = getResourceColor(R.color.onSecondaryLightSecondary)
@ColorLong val lightSecondaryContainerSecondary = getResourceColor(R.color.secondaryContainerLightSecondary)
@ColorLong val lightOnSecondaryContainerSecondary = getResourceColor(R.color.onSecondaryContainerLightSecondary)

@ColorLong val lightTertiarySecondary = getResourceColor(R.color.tertiaryLightSecondary)
@ColorLong val lightOnTertiarySecondary = getResourceColor(R.color.onTertiaryLightSecondary)
@ColorLong val lightTertiaryContainerSecondary = getResourceColor(R.color.tertiaryContainerLightSecondary)
@ColorLong val lightOnTertiaryContainerSecondary = getResourceColor(R.color.onTertiaryContainerLightSecondary)

@ColorLong val lightBackgroundSecondary = getResourceColor(R.color.backgroundLightSecondary)
@ColorLong val lightOnBackgroundSecondary = getResourceColor(R.color.onBackgroundLightSecondary)

@ColorLong val lightSurfaceSecondary = getResourceColor(R.color.surfaceLightSecondary)
@ColorLong val lightOnSurfaceSecondary = getResourceColor(R.color.onSurfaceLightSecondary)
@ColorLong val lightSurfaceVariantSecondary = getResourceColor(R.color.surfaceVariantLightSecondary)
@ColorLong val lightOnSurfaceVariantSecondary = getResourceColor(R.color.onSurfaceVariantLightSecondary)
@ColorLong val lightSurfaceTintSecondary = getResourceColor(R.color.surfaceTintLightSecondary)
@ColorLong val lightInverseSurfaceSecondary = getResourceColor(R.color.inverseSurfaceLightSecondary)
@ColorLong val lightInverseOnSurfaceSecondary = getResourceColor(R.color.inverseOnSurfaceLightSecondary)

@ColorLong val lightErrorSecondary = getResourceColor(R.color.errorLightSecondary)
@ColorLong val lightOnErrorSecondary = getResourceColor(R.color.onErrorLightSecondary)
@ColorLong val lightErrorContainerSecondary = getResourceColor(R.color.errorContainerLightSecondary)
@ColorLong val lightOnErrorContainerSecondary = getResourceColor(R.color.onErrorContainerLightSecondary)

@ColorLong val lightOutlineSecondary = getResourceColor(R.color.outlineLightSecondary)
@ColorLong val lightOutlineVariantSecondary = getResourceColor(R.color.outlineVariantLightSecondary)
/**
 * Scrim is the last initializer, so it is only read after every value above it has been read
 * without a throw.
 */
@ColorLong val lightScrimSecondary = getResourceColor(R.color.scrimLightSecondary)
