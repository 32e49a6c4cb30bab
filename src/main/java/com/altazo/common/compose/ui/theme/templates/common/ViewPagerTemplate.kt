/*
 * Holds the two spring values used for page animation; generate's defaults, 1 and 400, equal
 * Compose's Spring.DampingRatioNoBouncy and Spring.StiffnessMediumLow.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable

interface ViewPagerTemplate {

    val animationDamping: Float
    val animationStiffness: Float

    companion object {
        @Composable
        fun generate(
            damping: Float = 1f,
            stiffness: Float = 400f
        ) = object : ViewPagerTemplate {
            override val animationDamping: Float = damping
            override val animationStiffness: Float = stiffness
        }
    }

}
