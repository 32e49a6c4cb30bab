/*
 * Defines the enter and exit animation for a change of the shop badge count.
 */
package com.altazo.views.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import kotlin.jvm.internal.Lambda

internal object ShopIconButtonTransition : Lambda<ContentTransform>(1), Function1<AnimatedContentTransitionScope<Int>, ContentTransform> {
    override operator fun invoke(transition: AnimatedContentTransitionScope<Int>): androidx.compose.animation.ContentTransform {
        // The new number fades in, slides down from half its height above and expands from zero
        // size, while the old one fades out, slides down by half its height through
        // ShopIconButtonSlideOffset and shrinks away.
        return fadeIn() + slideInVertically() + expandIn() with fadeOut() + slideOutVertically(
            targetOffsetY = ShopIconButtonSlideOffset
        ) + shrinkOut()
    }
}
