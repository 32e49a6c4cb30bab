/*
 * Holds reassignable composable lambdas for calendar views: two pass month content to
 * DefaultMonthContainer, three draw nothing, and two draw tinted previous/next arrows. They are
 * vars on a shared object, so a reassignment is seen by every later reader.
 */
package com.altazo.common.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

/**
 * Shared default composable lambdas used by the calendar views.
 */
object ComposableSingletonsCalendarView {
    /**
     * Forwards the caller's padding-taking content unchanged to DefaultMonthContainer.
     */
    internal var lambda1: @Composable (@Composable (PaddingValues) -> Unit) -> Unit = { content ->
        DefaultMonthContainer(content)
    }

    /**
     * Same body as lambda1, held as a separate instance.
     */
    internal var lambda2: @Composable (@Composable (PaddingValues) -> Unit) -> Unit = { content ->
        DefaultMonthContainer(content)
    }

    /**
     * Composing this emits no UI.
     */
    internal var lambda3: @Composable () -> Unit = {
    }

    internal var lambda4: @Composable () -> Unit = {
    }

    internal var lambda5: @Composable () -> Unit = {
    }

    /**
     * LocalContentColor.current is read during composition, so the arrow takes the surrounding
     * content color.
     */
    internal var lambda6: @Composable () -> Unit = {
        Image(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "Previous", colorFilter = ColorFilter.tint(LocalContentColor.current))
    }

    /**
     * Mirrors lambda6 with the right arrow and a "Next" description.
     */
    internal var lambda7: @Composable () -> Unit = {
        Image(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = "Next", colorFilter = ColorFilter.tint(LocalContentColor.current))
    }
}
