/*
 * Describes the colours, shape, texts and title flag for the onboarding welcome flow. They cover
 * its app bar, account-choice list, login, verify, switch-mode and guest buttons, password link,
 * background and input section. The composable generate call returns an instance whose omitted
 * values come from the primary colour scheme, fixed colour constants, string resources and the
 * generic template provided through LocalThemeTemplateInternal. Because those defaults are read
 * during composition, generate has to be called from a composable, and the returned object keeps
 * the values as they were at that call.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme
import com.altazo.common.compose.ui.theme.whiteTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface WelcomeTemplate {
    val appBarContainerColor: Color
    val appBarContentColor: Color
    /**
     * The three string fields hold text that is already resolved, not resource ids, so they keep
     * the language that was active when the template was generated.
     */
    val associatedListTitle: String
    val associatedListDescription: String
    val associatedListDoneButtonColor: Color
    val associatedListDoneButtonTextColor: Color
    val associatedListDoneButtonText: String
    /**
     * The guest button's fill and border both default to inverseSurface, so by default they are
     * the same colour unless one is overridden.
     */
    val continueAsGuestButtonColor: Color
    val continueAsGuestBorderColor: Color
    val continueAsGuestButtonTextColor: Color
    val forgotPasswordTextColor: Color
    val loginButtonBorderColor: Color
    val loginButtonColor: Color
    val loginButtonContentColor: Color
    /**
     * Off unless the caller passes true to generate.
     */
    val showTitle: Boolean
    val switchModeButtonBorderColor: Color
    val switchModeButtonColor: Color
    val switchModeButtonContentColor: Color
    /**
     * By default the verify-button values mirror the login button's: primary for fill and border,
     * and onPrimary for content.
     */
    val verifyButtonBorderColor: Color
    val verifyButtonColor: Color
    val verifyButtonContentColor: Color
    val viewBackgroundColor: Color
    val viewBackgroundShape : Shape
    val viewBackgroundContentColor : Color
    /**
     * By default the focused value is surfaceVariant, and the unfocused one is the same background
     * colour that viewBackgroundColor defaults to.
     */
    val inputSectionFocusedBackgroundColor: Color
    val inputSectionUnfocusedBackgroundColor: Color

    companion object {

        /**
         * Every parameter is optional, so a caller who overrides one colour keeps every other
         * default. stringResource and the LocalThemeTemplateInternal lookup only work inside
         * composition. The default content colour is taken from whichever theme template is
         * provided above the caller.
         */
        @Composable
        fun generate(
            appBarContainerColor: Color = Color.Transparent,
            appBarContentColor: Color = whiteTextColor,
            associatedListTitle: String = stringResource(id = R.string.select_existing_account),
            associatedListDescription: String = stringResource(id = R.string.please_choose_an_account),
            associatedListDoneButtonColor: Color = Color.Transparent,
            associatedListDoneButtonTextColor: Color = getPrimaryColorScheme().onPrimary,
            associatedListDoneButtonText: String = stringResource(id = R.string.done),
            continueAsGuestButtonColor: Color = getPrimaryColorScheme().inverseSurface,
            continueAsGuestBorderColor: Color = getPrimaryColorScheme().inverseSurface,
            continueAsGuestButtonTextColor: Color = getPrimaryColorScheme().inverseOnSurface,
            forgotPasswordTextColor: Color = commonBlue,
            loginButtonBorderColor: Color = getPrimaryColorScheme().primary,
            loginButtonColor: Color = getPrimaryColorScheme().primary,
            loginButtonContentColor: Color = getPrimaryColorScheme().onPrimary,
            showTitle: Boolean = false,
            switchModeButtonBorderColor: Color = getPrimaryColorScheme().secondary,
            switchModeButtonColor: Color = getPrimaryColorScheme().secondary,
            switchModeButtonContentColor: Color = getPrimaryColorScheme().onSecondary,
            verifyButtonBorderColor: Color = getPrimaryColorScheme().primary,
            verifyButtonColor: Color = getPrimaryColorScheme().primary,
            verifyButtonContentColor: Color = getPrimaryColorScheme().onPrimary,
            viewBackgroundColor: Color = getPrimaryColorScheme().background,
            viewBackgroundContentColor : Color = LocalThemeTemplateInternal
                .current
                .genericsTemplate()
                .genericContentColor,
            viewBackgroundShape : Shape = RectangleShape,
            inputSectionFocusedBackgroundColor: Color = getPrimaryColorScheme().surfaceVariant,
            inputSectionUnfocusedBackgroundColor: Color = getPrimaryColorScheme().background,

            ): WelcomeTemplate {

            // Each property copies its matching parameter once, so later changes to the colour
            // scheme, the resources or the provided template do not reach this object; calling
            // generate again picks them up.
            return object : WelcomeTemplate {

                override val appBarContainerColor: Color = appBarContainerColor
                override val appBarContentColor: Color = appBarContentColor
                override val associatedListTitle: String = associatedListTitle
                override val associatedListDescription: String = associatedListDescription
                override val associatedListDoneButtonColor: Color = associatedListDoneButtonColor
                override val associatedListDoneButtonTextColor: Color =
                    associatedListDoneButtonTextColor
                override val associatedListDoneButtonText: String = associatedListDoneButtonText
                override val continueAsGuestButtonColor: Color = continueAsGuestButtonColor
                override val continueAsGuestBorderColor: Color = continueAsGuestBorderColor
                override val continueAsGuestButtonTextColor: Color = continueAsGuestButtonTextColor
                override val forgotPasswordTextColor: Color = forgotPasswordTextColor
                override val loginButtonBorderColor: Color = loginButtonBorderColor
                override val loginButtonColor: Color = loginButtonColor
                override val loginButtonContentColor: Color = loginButtonContentColor
                override val showTitle: Boolean = showTitle
                override val switchModeButtonBorderColor: Color = switchModeButtonBorderColor
                override val switchModeButtonColor: Color = switchModeButtonColor
                override val switchModeButtonContentColor: Color = switchModeButtonContentColor
                override val verifyButtonBorderColor: Color = verifyButtonBorderColor
                override val verifyButtonColor: Color = verifyButtonColor
                override val verifyButtonContentColor: Color = verifyButtonContentColor
                override val viewBackgroundColor: Color = viewBackgroundColor
                override val viewBackgroundShape: Shape = viewBackgroundShape
                override val viewBackgroundContentColor: Color = viewBackgroundContentColor
                override val inputSectionFocusedBackgroundColor: Color = inputSectionFocusedBackgroundColor
                override val inputSectionUnfocusedBackgroundColor: Color = inputSectionUnfocusedBackgroundColor

            }
        }
    }
}
