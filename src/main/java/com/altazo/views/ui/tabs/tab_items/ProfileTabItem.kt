/*
 * Defines three profile tabs as fixed singletons, each pairing a position index, a string resource
 * title and a composable that draws the tab from the tab info provider and the profile view model.
 */
package com.altazo.views.ui.tabs.tab_items

import androidx.compose.runtime.Composable
import com.altazo.app_default_views.R
import com.altazo.views.ui.profile.BaseProfileViewModel
import com.altazo.views.ui.profile.ProfileAbout
import com.altazo.views.ui.profile.ProfileMyLists
import com.altazo.views.ui.profile.ProfilePosts
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

/**
 * Because title and content are var on singleton objects, reassigning either changes that tab for
 * every use.
 */
sealed class ProfileTabItem(
    val index: Int,
    var title: Int,
    var content: @Composable (IProfileTabInfoProvider, BaseProfileViewModel) -> Unit
) {
    object MyList : ProfileTabItem(
        index = 0,
        title = R.string.profile_my_list,
        content = { it, viewModel -> ProfileMyLists(it, viewModel) }
    )

    /**
     * Posts uses only the view model, ignoring the provider.
     */
    object Posts : ProfileTabItem(
        index = 1,
        title = R.string.profile_posts,
        content = { it, viewModel -> ProfilePosts(viewModel) }
    )

    /**
     * About uses only the provider, ignoring the view model.
     */
    object About : ProfileTabItem(
        index = 2,
        title = R.string.profile_about,
        content = { it, viewModel -> ProfileAbout(it) }
    )

    companion object {
        // Equals the index of MyList, so that tab is the default.
        const val DEFAULT_TAB_INDEX = 0
    }
}
