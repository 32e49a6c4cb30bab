/*
 * Holds the styling for an interests widget: container and content colours, title and description
 * text styles, and an arrow icon. The composable generate takes defaults from genericsTemplate()
 * of LocalThemeTemplateInternal.current, from MaterialTheme typography and from a remembered
 * vector painter. It returns an anonymous implementation that stores these values.
 */
package com.altazo.common.compose.ui.theme.templates.shared.interests

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface InterestsWidgetTemplate {
    val interestsContainerColor: Color
    val interestsContentColor: Color
    val interestsTitleTextStyle: TextStyle
    val interestsDescriptionTextStyle: TextStyle
    val interestsArrowIcon: Painter

    companion object {
        /**
         * This must be called from composition, because its defaults read composition locals and
         * call rememberVectorPainter. The title style is bodyLarge with its weight replaced by
         * SemiBold, and the description style is bodySmall set to Normal; all other typography
         * attributes stay as the theme defines them.
         */
        @Composable
        fun generate(
            interestsContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
            interestsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            interestsTitleTextStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            interestsDescriptionTextStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            interestsArrowIcon: Painter = rememberVectorPainter(Icons.Default.ChevronRight),
            // Accepted but not exposed by the template
            interestsArrowIconTintColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor
        ) = object : InterestsWidgetTemplate {
            override val interestsContainerColor: Color = interestsContainerColor
            override val interestsContentColor: Color = interestsContentColor
            override val interestsTitleTextStyle: TextStyle = interestsTitleTextStyle
            override val interestsDescriptionTextStyle: TextStyle = interestsDescriptionTextStyle
            override val interestsArrowIcon: Painter = interestsArrowIcon
        }
    }
}
