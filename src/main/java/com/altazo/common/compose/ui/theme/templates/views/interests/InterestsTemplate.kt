/*
 * Describes the colors and shapes of an interests-selection screen: the surface, the header, the
 * skip button, the tags in their unselected and selected states, the group titles and the done
 * button. The composable generate builds an implementation whose defaults come from the theme
 * template provided through LocalThemeTemplateInternal and from primaryColorScheme. Several
 * defaults chain to interestsContentColor, so one argument can recolor several parts at once.
 */
package com.altazo.common.compose.ui.theme.templates.views.interests

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface InterestsTemplate {
    val interestsSurfaceColor: Color
    val interestsContentColor: Color

    val headerTitleTextColor: Color
    val headerDescriptionTextColor: Color
    val skipButtonTextColor: Color

    /**
     * The four unselected-tag values pair one-to-one with the four selected-tag values below, so a
     * tag can switch every value by its selection state.
     */
    val tagBorderUnselectedColor: Color
    val tagBackgroundUnselectedColor: Color
    val tagContentUnselectedColor: Color
    val tagTextColorUnSelected: Color

    val tagBorderSelectedColor: Color
    val tagBackgroundSelectedColor: Color
    val tagContentSelectedColor: Color
    val tagTextColorSelected: Color

    val tagShape: Shape
    val tagGroupTitleTextColor: Color

    /**
     * The default repeats primary twice, so the gradient shows as one flat color until two
     * different colors are passed.
     */
    val doneButtonGradientColors: List<Color>
    val doneButtonTextColor: Color
    val doneButtonShape: Shape


    companion object {
        /**
         * This must run inside composition because the defaults read
         * LocalThemeTemplateInternal.current. Defaults are evaluated left to right, so later
         * parameters see earlier arguments. For example, passing interestsContentColor =
         * Color.White makes headerTitleTextColor, headerDescriptionTextColor,
         * tagGroupTitleTextColor and doneButtonTextColor white, unless they are passed too.
         */
        @Composable
        fun generate(
            interestsSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            interestsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            headerTitleTextColor: Color = interestsContentColor,
            headerDescriptionTextColor: Color = interestsContentColor,
            skipButtonTextColor: Color = commonBlue,

            tagBorderUnselectedColor: Color = primaryColorScheme.outline,
            tagBackgroundUnselectedColor: Color = Color.Transparent,
            tagContentUnselectedColor: Color = primaryColorScheme.outline,
            tagTextColorUnSelected: Color = primaryColorScheme.outline,

            tagBorderSelectedColor: Color = primaryColorScheme.outline,
            tagBackgroundSelectedColor: Color = primaryColorScheme.secondary,
            tagContentSelectedColor: Color = primaryColorScheme.secondary,
            tagTextColorSelected: Color = primaryColorScheme.onSecondary,

            tagShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            tagGroupTitleTextColor: Color = interestsContentColor,

            doneButtonGradientColors: List<Color> = listOf(
                primaryColorScheme.primary,
                primaryColorScheme.primary
            ),
            doneButtonTextColor: Color = interestsContentColor,
            doneButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
        ): InterestsTemplate = object : InterestsTemplate {
            // Each property is a val copied from its parameter once, when the object is created. A
            // later theme change does not reach an existing instance; generate has to run again to
            // pick it up.
            override val interestsSurfaceColor: Color = interestsSurfaceColor
            override val interestsContentColor: Color = interestsContentColor
            override val headerTitleTextColor: Color = headerTitleTextColor
            override val headerDescriptionTextColor: Color = headerDescriptionTextColor
            override val skipButtonTextColor: Color = skipButtonTextColor

            override val tagBorderUnselectedColor: Color = tagBorderUnselectedColor
            override val tagBackgroundUnselectedColor: Color = tagBackgroundUnselectedColor
            override val tagContentUnselectedColor: Color = tagContentUnselectedColor
            override val tagTextColorSelected: Color = tagTextColorSelected

            override val tagBorderSelectedColor: Color = tagBorderSelectedColor
            override val tagBackgroundSelectedColor: Color = tagBackgroundSelectedColor
            override val tagContentSelectedColor: Color = tagContentSelectedColor
            override val tagTextColorUnSelected: Color = tagTextColorUnSelected
            override val tagShape: Shape = tagShape

            override val tagGroupTitleTextColor: Color = tagGroupTitleTextColor

            override val doneButtonGradientColors: List<Color> = doneButtonGradientColors
            override val doneButtonTextColor: Color = doneButtonTextColor
            override val doneButtonShape: Shape = doneButtonShape
        }
    }
}
