/*
 * Marker annotation with no parameters, retained at runtime so reflection can see it.
 */
package com.altazo.common.compose.ui.preview

@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewPortraitAndLandscape
