/*
 * Yields a composable that draws the logo title with an empty content lambda.
 */
package com.altazo.views.ui.events.search

import androidx.compose.runtime.Composable
import com.altazo.views.ui.main.MainTopAppBarLogoTitle

val EventSearchTopBarTitle: @Composable () -> Unit
    get() = {
        MainTopAppBarLogoTitle {}
    }
