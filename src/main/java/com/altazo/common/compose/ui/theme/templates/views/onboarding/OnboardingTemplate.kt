/*
 * Describes how the onboarding guest button is labeled, colored and shaped, and builds that
 * description from composable defaults. Calling generate resolves the label, typography and shape
 * from the current composition and the colors from primaryColorScheme. The returned object only
 * reports those values.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.primaryColorScheme

interface OnboardingTemplate {
    val guestButtonText: String
    val guestButtonTextStyle: TextStyle
    val guestButtonTextColor: Color
    val guestButtonContainerColor: Color
    val guestButtonBorderColor: Color
    val guestButtonShape: CornerBasedShape

    companion object {
        /**
         * Defaults need composition: the label comes from the continue_as_guest string resource,
         * and the text style and shape come from MaterialTheme. Colors come from
         * primaryColorScheme rather than the current MaterialTheme color scheme. Border and
         * container both default to inverseSurface, so the border matches the fill unless one of
         * them is overridden.
         */
        @Composable
        fun generate(
            guestButtonText: String = stringResource(R.string.continue_as_guest),
            guestButtonTextStyle: TextStyle = MaterialTheme.typography.bodyMedium,
            guestButtonTextColor: Color = primaryColorScheme.inverseOnSurface,
            guestButtonContainerColor: Color = primaryColorScheme.inverseSurface,
            guestButtonBorderColor: Color = primaryColorScheme.inverseSurface,
            guestButtonShape: CornerBasedShape = MaterialTheme.shapes.medium,
        ) = object : OnboardingTemplate {
            // Getters return the matching generate arguments captured when the object was created.
            override val guestButtonText: String
                get() = guestButtonText
            override val guestButtonTextStyle: TextStyle
                get() = guestButtonTextStyle
            override val guestButtonTextColor: Color
                get() = guestButtonTextColor
            override val guestButtonContainerColor: Color
                get() = guestButtonContainerColor
            override val guestButtonBorderColor: Color
                get() = guestButtonBorderColor
            override val guestButtonShape: CornerBasedShape
                get() = guestButtonShape
        }
    }
}
