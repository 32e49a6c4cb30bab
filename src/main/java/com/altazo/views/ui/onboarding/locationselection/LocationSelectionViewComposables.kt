/*
 * A stored composable lambda that draws the main top app bar logo title.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.runtime.Composable

import com.altazo.views.ui.main.MainTopAppBarLogoTitle

private val lambda1 = @Composable {
    MainTopAppBarLogoTitle()
}
