/*
 * Holds a deprecated pair of surface and content colors for a profile interests view, made by a
 * composable factory whose defaults come from the generic template of the current
 * LocalThemeTemplateInternal value.
 */
package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

@Deprecated(
    message = "Use InterestsTemplate as a separate setting"
)
interface ProfileInterestsTemplate {

    val interestsSurfaceColor: Color
    val interestsContentColor: Color

    companion object {

        /**
         * Default values read a composition local, so this runs only inside composition; each call
         * returns a new object holding the given colors.
         */
        @Stable
        @Composable
        fun generate(
            interestsSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            interestsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
        ): ProfileInterestsTemplate = object : ProfileInterestsTemplate {
            override val interestsSurfaceColor: Color = interestsSurfaceColor
            override val interestsContentColor: Color = interestsContentColor
        }
    }
}
