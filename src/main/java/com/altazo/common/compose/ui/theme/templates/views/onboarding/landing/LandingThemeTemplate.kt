/*
 * Bundles the colors, string resource ids, shapes and carousel pages that style an onboarding
 * landing screen behind one interface. The companion's generate builds an instance, filling every
 * omitted value from getPrimaryColorScheme() or the shared button shapes. Because those defaults
 * are evaluated when generate runs, it is marked @Composable and must be called from composition.
 * The returned object holds plain values, so consumers only read them.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding.landing

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme
import com.altazo.common.compose.ui.theme.logInButtonShape as defaultLogInButtonShape
import com.altazo.common.compose.ui.theme.signUpButtonShape as defaultSignUpButtonShape
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.datamodel.LandingPagerContent

interface LandingThemeTemplate{
    val backgroundColor: Color

    val carouselItems: List<LandingPagerContent>
    val carouselIndicatorActiveColor: Color
    val carouselIndicatorInactiveColor: Color

    val signUpButtonColor: Color
    /**
     * The annotation targets the getter, so reads of this Int are lint-checked as string resource
     * ids rather than literal text.
     */
    @get:StringRes
    val signUpButtonText: Int
    val signUpButtonTextColor: Color
    val signUpButtonShape: Shape

    val loginButtonColor: Color
    @get:StringRes
    val loginButtonText: Int
    val loginButtonTextColor: Color
    val loginButtonShape: Shape

    /**
     * Alpha for the guest button's color; generate defaults it to 1F.
     */
    val guestButtonColorAlpha: Float

    companion object{
        /**
         * contentCardContent is another name for carouselItems.
         */
        @Composable
        fun generate(
            backgroundColor: Color = Color.Transparent,
            contentCardContent: List<LandingPagerContent> = listOf<LandingPagerContent>(),
            carouselItems: List<LandingPagerContent> = contentCardContent,
            carouselIndicatorActiveColor: Color = getPrimaryColorScheme().primary,
            carouselIndicatorInactiveColor: Color = getPrimaryColorScheme().onPrimary,
            signUpButtonColor: Color = getPrimaryColorScheme().secondary,
            @StringRes signUpButtonText: Int = R.string.sign_up,
            signUpButtonTextColor: Color = getPrimaryColorScheme().onSecondary,
            signUpButtonShape: Shape = defaultSignUpButtonShape,
            loginButtonColor: Color = getPrimaryColorScheme().primary,
            @StringRes logInButtonText: Int = R.string.log_in,
            loginButtonTextColor: Color = getPrimaryColorScheme().onPrimary,
            loginButtonShape: Shape = defaultLogInButtonShape,
            guestButtonColorAlpha: Float = 1F
        ): LandingThemeTemplate{
            // Each property is initialized once from the arguments, so a template keeps the scheme
            // colors of the call that made it; picking up new colors needs another generate call.
            return object: LandingThemeTemplate{
                override val backgroundColor: Color = backgroundColor

                /**
                 * An explicit carouselItems wins over contentCardContent; with neither passed, the
                 * carousel is an empty list.
                 */
                override val carouselItems: List<LandingPagerContent> = carouselItems
                override val carouselIndicatorActiveColor: Color = carouselIndicatorActiveColor
                override val carouselIndicatorInactiveColor: Color = carouselIndicatorInactiveColor

                override val signUpButtonColor: Color = signUpButtonColor
                override val signUpButtonText: Int = signUpButtonText
                override val signUpButtonTextColor: Color = signUpButtonTextColor
                override val signUpButtonShape: Shape = signUpButtonShape

                override val loginButtonColor: Color = loginButtonColor
                /**
                 * The parameter is spelled logInButtonText, while the property is loginButtonText.
                 */
                override val loginButtonText: Int = logInButtonText
                override val loginButtonTextColor: Color = loginButtonTextColor
                override val loginButtonShape: Shape = loginButtonShape

                override val guestButtonColorAlpha: Float = guestButtonColorAlpha
            }
        }
    }
}
