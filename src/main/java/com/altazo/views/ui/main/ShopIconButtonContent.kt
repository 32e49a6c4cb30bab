/*
 * Draws a 19 dp square badge that shows a count, coloured and shaped by the theme's main app bar
 * template. When a recomposition passes a new badgeNumber, AnimatedContent runs
 * ShopIconButtonTransition from the old number to the new one.
 */
package com.altazo.views.ui.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class ShopIconButtonContent(private val badgeNumber: Int) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val badgeSquareModifier = Modifier.padding(end = 5.dp, bottom = 0.dp).size(width = 19.dp, height = 19.dp)
        // The background comes after size, so it fills only the 19 dp square and leaves the 5 dp
        // end padding uncoloured.
        val badgeBackgroundModifier = badgeSquareModifier.background(
            color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopBadgeBgColor,
            shape = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarShopBadgeBgShape
        )
        Box(
            modifier = badgeBackgroundModifier,
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedContent(
                targetState = badgeNumber,
                modifier = Modifier.align(Alignment.Center),
                transitionSpec = ShopIconButtonTransition,
                content = { count -> Text(text = count.toString()) }
            )
        }
    }
}
