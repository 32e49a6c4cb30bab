/*
 * Shows a profile's posts by configuring a Hilt-provided MineFeedListViewModel with the profile's
 * navigation settings, hiding row headers, and rendering the shared feed list.
 */
package com.altazo.views.ui.profile

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.views.ui.feed.FeedListInternal
import com.altazo.views.ui.feed.MineFeedListViewModel

@Composable
fun ProfilePosts(viewModelIn: BaseProfileViewModel) {
    val viewModel: MineFeedListViewModel = hiltViewModel()
    // Runs on every recomposition, so the feed view model keeps the profile's current navigation
    // settings.
    viewModel.navigationSettings = viewModelIn.navigationSettings
    viewModel.showRowHeaders = false
    FeedListInternal(viewModel = viewModel)
}
