package com.altazo.views.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * The count badge over the shop icon, drawn by [ShopIconButtonContent] inside the badge's
 * AnimatedVisibility.
 */
@Composable
internal fun AnimatedVisibilityScope.ShopIconButtonBadge(badgeNumber: Int) {
    with(ShopIconButtonContent(badgeNumber)) {
        this@ShopIconButtonBadge.invoke()
    }
}
