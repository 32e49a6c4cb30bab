/*
 * Holds six Boolean visibility flags as an IComposerOverrides implementation, plus a composable
 * factory that fills any flag the caller leaves out from the theme template of the current
 * composition.
 */
package com.altazo.views.ui.main

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * A plain class rather than a data class, so two instances with identical flags are not equal
 * under equals; each flag is fixed at construction.
 */
class DefaultComposerOverrides(
    override val showBack: Boolean,
    override val showProfileIcon: Boolean,
    override val showLogoTitle: Boolean,
    override val showLiveStream: Boolean,
    override val showShoppingCart: Boolean,
    override val showNotification: Boolean
) : IComposerOverrides {

    /**
     * defaultValues can only run inside a composable, since its defaults read
     * LocalThemeTemplate.current; each omitted flag makes its own mainAppBarTemplate() call, while
     * passed flags skip that read entirely.
     */
    companion object {
        /** Builds overrides; any flag not given falls back to the current theme's main app bar template. */
        @Composable
        fun defaultValues(
            showBack: Boolean = LocalThemeTemplate.current.mainAppBarTemplate()
                .defaultComposerOverrideShowBack,
            showProfileIcon: Boolean = LocalThemeTemplate.current.mainAppBarTemplate()
                .defaultComposerOverrideShowProfileIcon,
            showLogoTitle: Boolean = LocalThemeTemplate.current.mainAppBarTemplate()
                .defaultComposerOverrideShowLogoTitle,
            showLiveStream: Boolean = LocalThemeTemplate.current.mainAppBarTemplate()
                .defaultComposerOverrideShowLiveStream,
            showShoppingCart: Boolean = LocalThemeTemplate.current.mainAppBarTemplate()
                .defaultComposerOverrideShowShoppingCart,
            showNotification: Boolean = LocalThemeTemplate.current.mainAppBarTemplate()
                .defaultComposerOverrideShowNotification
        ) = DefaultComposerOverrides(
            showBack,
            showProfileIcon,
            showLogoTitle,
            showLiveStream,
            showShoppingCart,
            showNotification
        )
    }

}
