/*
 * Groups the surface and content colours and the title and description text styles for a
 * badges-earned view into a BadgesEarnedTemplate value. The composable generate factory takes
 * omitted colours from the generics template of localThemeTemplate.current and omitted styles from
 * MaterialTheme's headlineLarge and titleLarge, then captures them in an anonymous object.
 */
package com.altazo.common.compose.ui.theme.templates.views.achievements

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

interface BadgesEarnedTemplate {

    val badgesEarnedSurfaceColor: Color
    val badgesEarnedContentColor: Color

    val badgesEarnedTitleTextStyle: TextStyle
    val badgesEarnedDescriptionTextStyle: TextStyle

    companion object {

        @Composable
        fun generate(
            surfaceColor: Color = localThemeTemplate.current.genericsTemplate().genericSurfaceColor,
            contentColor: Color = localThemeTemplate.current.genericsTemplate().genericContentColor,
            titleStyle: TextStyle = MaterialTheme.typography.headlineLarge,
            descriptionStyle: TextStyle = MaterialTheme.typography.titleLarge,
        ): BadgesEarnedTemplate{
            // The values are fixed when the object is created, so picking up a changed theme needs
            // a newly generated template.
            return object : BadgesEarnedTemplate{
                override val badgesEarnedSurfaceColor: Color = surfaceColor
                override val badgesEarnedContentColor: Color = contentColor
                override val badgesEarnedTitleTextStyle: TextStyle = titleStyle
                override val badgesEarnedDescriptionTextStyle: TextStyle = descriptionStyle

            }
        }

    }
}
