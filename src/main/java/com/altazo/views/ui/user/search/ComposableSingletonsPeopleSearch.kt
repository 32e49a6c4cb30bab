package com.altazo.views.ui.user.search

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Title shown in the app bar of the people search.
 */
internal object ComposableSingletonsPeopleSearch {
    /**
     * Reads the theme template at composition time, so the title follows the template provided
     * where it is shown.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        TopAppBarTitleText3(
            text = LocalThemeTemplate.current.marketplaceSearchTemplate().peopleSearchTitle,
        )
    }
}
