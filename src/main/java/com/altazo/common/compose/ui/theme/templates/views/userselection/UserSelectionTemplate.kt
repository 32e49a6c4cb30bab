/*
 * Describes the colors and label of a user selection view's surface and done button, and builds
 * them through `generate`, which returns an anonymous implementation holding the given values. Its
 * defaults read the internal theme template's generic surface color and the done string resource,
 * so `generate` only works inside composition.
 */
package com.altazo.common.compose.ui.theme.templates.views.userselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface UserSelectionTemplate {

    /**
     * The surface color of the user selection view
     */
    val userSelectionSurfaceColor: Color

    /**
     * The container color for the done button
     */
    val userSelectionDoneButtonContainerColor: Color

    /**
     * The content color for the done button
     */
    val userSelectionDoneButtonContentColor: Color
    /**
     * The content/text for the done button
     */
    val userSelectionDoneButtonText: String

    companion object {
        /**
         * Composable because the default arguments call `LocalThemeTemplateInternal.current` and
         * `stringResource`; the label default is upper-cased by Kotlin's locale-invariant
         * `uppercase()`.
         */
        @Composable
        fun generate(
            userSelectionSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            userSelectionDoneButtonContainerColor: Color = Color.Transparent,
            userSelectionDoneButtonContentColor: Color = commonBlue,
            userSelectionDoneButtonText: String = stringResource(R.string.menu_action_done).uppercase()
        ): UserSelectionTemplate {

            // Each value is copied into a plain `val` once, so later theme changes show only after
            // `generate` runs again.
            return object : UserSelectionTemplate {
                override val userSelectionSurfaceColor: Color = userSelectionSurfaceColor
                override val userSelectionDoneButtonContainerColor: Color = userSelectionDoneButtonContainerColor
                override val userSelectionDoneButtonContentColor: Color = userSelectionDoneButtonContentColor
                override val userSelectionDoneButtonText: String = userSelectionDoneButtonText
            }
        }
    }
}
