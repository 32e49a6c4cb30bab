/*
 * Holds the look and text settings for an onboarding profile screen: colors, shapes, strings and
 * visibility or optional flags, grouped as scaffold, container, heading, avatar, inputs and
 * button. The companion's composable generate call builds an instance from named arguments whose
 * defaults come from the theme. The object it returns has getters that simply hand back the
 * captured arguments. Because those defaults read string resources and a composition local,
 * generate can only run inside composition, and each call fixes the values it was given.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding.whoareyou

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.blackTextColor
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface WhoAreYouTemplate {
    // Scaffold state
    val viewScaffoldContainerColor: Color
    val viewScaffoldContentColor: Color
    /**
     * With defaults, this title and viewNextButtonText both come from the same create_profile
     * string resource.
     */
    val viewAppBarTitleString: String

    // Container state
    val viewContainerColor: Color
    val viewContentColor: Color
    val viewContainerShape: Shape

    // Heading state
    val viewTitleString: String
    val viewShowTitle: Boolean

    // Avatar state
    val viewShowAvatarSelection: Boolean
    val viewImageTextColor: Color

    // Inputs state
    val viewHandlesUniqueTextColor: Color
    /**
     * Defaults to the generic pill button shape from the current theme template, which is also the
     * default for viewNextButtonShape.
     */
    val viewInputShape: Shape
    val viewIsEmailOptional: Boolean
    val viewIsPhoneOptional: Boolean

    // Button state
    val viewNextButtonText: String
    val viewNextButtonContainerColor: Color
    val viewNextButtonBorderColor: Color
    val viewNextButtonContentColor: Color
    val viewNextButtonShape: Shape

    companion object {
        /**
         * Kotlin evaluates these defaults left to right, so imageTextColor and
         * handlesUniqueTextColor fall back to whatever contentColor became. For example, passing
         * only contentColor = Color.Red makes both of them Red too, while passing them explicitly
         * breaks that link.
         */
        @Composable
        fun generate(
            scaffoldContainerColor: Color = Color.Transparent,
            scaffoldContentColor: Color = primaryColorScheme.onPrimary,
            appBarTitleString: String = stringResource(R.string.create_profile),

            containerColor: Color = Color.Transparent,
            contentColor: Color = primaryColorScheme.onPrimary,
            containerShape: Shape = RectangleShape,

            titleString: String = stringResource(R.string.lets_create_your_profile),
            showTitle: Boolean = false,

            imageTextColor: Color = contentColor,
            showAvatarSelection: Boolean = false,

            inputShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,
            handlesUniqueTextColor: Color = contentColor,

            nextButtonText: String = stringResource(R.string.create_profile),
            nextButtonContainerColor: Color = primaryColorScheme.primary,
            nextButtonBorderColor: Color = appWhite,
            nextButtonContentColor: Color = blackTextColor,
            nextButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericPillButtonShape,

            isEmailOptional: Boolean = true,
            isPhoneOptional: Boolean = true,
        ): WhoAreYouTemplate = object : WhoAreYouTemplate {
            // Each getter returns the parameter captured by this anonymous object, so reading a
            // property never re-reads the theme or resources, and changed values need a new
            // generate call.
            override val viewScaffoldContainerColor: Color
                get() = scaffoldContainerColor

            override val viewScaffoldContentColor: Color
                get() = scaffoldContentColor

            override val viewAppBarTitleString: String
                get() = appBarTitleString

            override val viewContainerColor: Color
                get() = containerColor

            override val viewContentColor: Color
                get() = contentColor

            override val viewContainerShape: Shape
                get() = containerShape

            override val viewTitleString: String
                get() = titleString

            override val viewShowTitle: Boolean
                get() = showTitle

            override val viewShowAvatarSelection: Boolean
                get() = showAvatarSelection

            override val viewImageTextColor: Color
                get() = imageTextColor

            override val viewHandlesUniqueTextColor: Color
                get() = handlesUniqueTextColor

            override val viewInputShape: Shape
                get() = inputShape

            override val viewNextButtonText: String
                get() = nextButtonText

            override val viewNextButtonContainerColor: Color
                get() = nextButtonContainerColor

            override val viewNextButtonBorderColor: Color
                get() = nextButtonBorderColor

            override val viewNextButtonContentColor: Color
                get() = nextButtonContentColor

            override val viewNextButtonShape: Shape
                get() = nextButtonShape

            // Both optional flags default to true in generate, whereas viewShowTitle and
            // viewShowAvatarSelection default to false.
            override val viewIsEmailOptional: Boolean
                get() = isEmailOptional

            override val viewIsPhoneOptional: Boolean
                get() = isPhoneOptional

        }
    }
}
