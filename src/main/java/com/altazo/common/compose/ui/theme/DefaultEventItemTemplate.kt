/*
 * A composable factory object whose invocation returns the event item template built by
 * EventItemTemplate.generate().
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.contentcard.EventItemTemplate

object DefaultEventItemTemplate: @Composable () -> EventItemTemplate {
    @Composable
    override fun invoke(): EventItemTemplate {
        return EventItemTemplate.generate()
    }
}
