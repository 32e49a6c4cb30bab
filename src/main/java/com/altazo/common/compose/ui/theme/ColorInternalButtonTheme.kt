/*
 * Loads one colour for each role name of a Material 3 colour scheme, once for dark and once for
 * light, from the InternalButton colour resources. Each value comes from getResourceColor when
 * this file's JVM class is initialised, so the first read of any of these values triggers all 58
 * lookups together. At that point IThemeTemplate.resources must already be set. Otherwise the
 * NullPointerException from getResourceColor stops the initialisation, and these values cannot be
 * read. After initialisation the values stay fixed, even if the resources that produced them
 * change later.
 */
package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

/**
 * The dark set has 29 values, one per role from primary to scrim, and each value reads the
 * resource whose name combines its role, Dark and InternalButton.
 */
val darkPrimaryInternalButton = getResourceColor(R.color.primaryDarkInternalButton)
val darkOnPrimaryInternalButton = getResourceColor(R.color.onPrimaryDarkInternalButton)
val darkPrimaryContainerInternalButton = getResourceColor(R.color.primaryContainerDarkInternalButton)
val darkOnPrimaryContainerInternalButton = getResourceColor(R.color.onPrimaryContainerDarkInternalButton)
val darkInversePrimaryInternalButton = getResourceColor(R.color.inversePrimaryDarkInternalButton)
val darkSecondaryInternalButton = getResourceColor(R.color.secondaryDarkInternalButton)
val darkOnSecondaryInternalButton = getResourceColor(R.color.onSecondaryDarkInternalButton)
val darkSecondaryContainerInternalButton = getResourceColor(R.color.secondaryContainerDarkInternalButton)
val darkOnSecondaryContainerInternalButton = getResourceColor(R.color.onSecondaryContainerDarkInternalButton)
val darkTertiaryInternalButton = getResourceColor(R.color.tertiaryDarkInternalButton)
val darkOnTertiaryInternalButton = getResourceColor(R.color.onTertiaryDarkInternalButton)
val darkTertiaryContainerInternalButton = getResourceColor(R.color.tertiaryContainerDarkInternalButton)
val darkOnTertiaryContainerInternalButton = getResourceColor(R.color.onTertiaryContainerDarkInternalButton)
val darkBackgroundInternalButton = getResourceColor(R.color.backgroundDarkInternalButton)
val darkOnBackgroundInternalButton = getResourceColor(R.color.onBackgroundDarkInternalButton)
val darkSurfaceInternalButton = getResourceColor(R.color.surfaceDarkInternalButton)
val darkOnSurfaceInternalButton = getResourceColor(R.color.onSurfaceDarkInternalButton)
val darkSurfaceVariantInternalButton = getResourceColor(R.color.surfaceVariantDarkInternalButton)
val darkOnSurfaceVariantInternalButton = getResourceColor(R.color.onSurfaceVariantDarkInternalButton)
/**
 * Like every value here, this is a top-level val, so it is computed once and never re-read, even
 * if the dark or light state changes later.
 */
val darkSurfaceTintInternalButton = getResourceColor(R.color.surfaceTintDarkInternalButton)
val darkInverseSurfaceInternalButton = getResourceColor(R.color.inverseSurfaceDarkInternalButton)
val darkInverseOnSurfaceInternalButton = getResourceColor(R.color.inverseOnSurfaceDarkInternalButton)
val darkErrorInternalButton = getResourceColor(R.color.errorDarkInternalButton)
val darkOnErrorInternalButton = getResourceColor(R.color.onErrorDarkInternalButton)
val darkErrorContainerInternalButton = getResourceColor(R.color.errorContainerDarkInternalButton)
val darkOnErrorContainerInternalButton = getResourceColor(R.color.onErrorContainerDarkInternalButton)
val darkOutlineInternalButton = getResourceColor(R.color.outlineDarkInternalButton)
val darkOutlineVariantInternalButton = getResourceColor(R.color.outlineVariantDarkInternalButton)
val darkScrimInternalButton = getResourceColor(R.color.scrimDarkInternalButton)
/**
 * The light set mirrors the dark set role for role, using the Light resource names. When a role is
 * added or renamed, change both sets and both resource files so that the two sets still match.
 */
val lightPrimaryInternalButton = getResourceColor(R.color.primaryLightInternalButton)
val lightOnPrimaryInternalButton = getResourceColor(R.color.onPrimaryLightInternalButton)
val lightPrimaryContainerInternalButton = getResourceColor(R.color.primaryContainerLightInternalButton)
val lightOnPrimaryContainerInternalButton = getResourceColor(R.color.onPrimaryContainerLightInternalButton)
val lightInversePrimaryInternalButton = getResourceColor(R.color.inversePrimaryLightInternalButton)
val lightSecondaryInternalButton = getResourceColor(R.color.secondaryLightInternalButton)
val lightOnSecondaryInternalButton = getResourceColor(R.color.onSecondaryLightInternalButton)
val lightSecondaryContainerInternalButton = getResourceColor(R.color.secondaryContainerLightInternalButton)
val lightOnSecondaryContainerInternalButton = getResourceColor(R.color.onSecondaryContainerLightInternalButton)
val lightTertiaryInternalButton = getResourceColor(R.color.tertiaryLightInternalButton)
val lightOnTertiaryInternalButton = getResourceColor(R.color.onTertiaryLightInternalButton)
val lightTertiaryContainerInternalButton = getResourceColor(R.color.tertiaryContainerLightInternalButton)
val lightOnTertiaryContainerInternalButton = getResourceColor(R.color.onTertiaryContainerLightInternalButton)
val lightBackgroundInternalButton = getResourceColor(R.color.backgroundLightInternalButton)
val lightOnBackgroundInternalButton = getResourceColor(R.color.onBackgroundLightInternalButton)
val lightSurfaceInternalButton = getResourceColor(R.color.surfaceLightInternalButton)
val lightOnSurfaceInternalButton = getResourceColor(R.color.onSurfaceLightInternalButton)
val lightSurfaceVariantInternalButton = getResourceColor(R.color.surfaceVariantLightInternalButton)
val lightOnSurfaceVariantInternalButton = getResourceColor(R.color.onSurfaceVariantLightInternalButton)
val lightSurfaceTintInternalButton = getResourceColor(R.color.surfaceTintLightInternalButton)
val lightInverseSurfaceInternalButton = getResourceColor(R.color.inverseSurfaceLightInternalButton)
val lightInverseOnSurfaceInternalButton = getResourceColor(R.color.inverseOnSurfaceLightInternalButton)
val lightErrorInternalButton = getResourceColor(R.color.errorLightInternalButton)
val lightOnErrorInternalButton = getResourceColor(R.color.onErrorLightInternalButton)
val lightErrorContainerInternalButton = getResourceColor(R.color.errorContainerLightInternalButton)
val lightOnErrorContainerInternalButton = getResourceColor(R.color.onErrorContainerLightInternalButton)
val lightOutlineInternalButton = getResourceColor(R.color.outlineLightInternalButton)
val lightOutlineVariantInternalButton = getResourceColor(R.color.outlineVariantLightInternalButton)
/**
 * The scrim pair closes both sets, so each set has exactly 29 entries.
 */
val lightScrimInternalButton = getResourceColor(R.color.scrimLightInternalButton)
