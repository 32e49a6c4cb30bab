/*
 * Provides a full-width section heading that shows the localized manage cards string, for use as a
 * lazy list item.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_default_views.R

internal object ManageCardsTitleLambda {
    /**
     * animateItemPlacement needs the LazyItemScope receiver and animates the heading when its
     * position in the list changes, which only works if the list gives items keys.
     */
    val manageCardsTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(modifier = Modifier
            .fillMaxWidth()
            .animateItemPlacement(), title = stringResource(id = R.string.manage_cards))
    }
}
