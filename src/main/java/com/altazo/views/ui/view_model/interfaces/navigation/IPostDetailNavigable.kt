package com.altazo.views.ui.view_model.interfaces.navigation

import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPostDetailParameters

/**
 * IPostDetailNavigable defines the contract for navigating to a PostDetail UI
 */
interface IPostDetailNavigable : IUsesMasterNavigationSettings {

    /**
     * Reference to the postId to navigate to
     */
    val postId: Long

    /**
     * Navigate to a post detail screen using the current postId
     */
    fun navigateToPostDetail() {
        // -1 marks a missing post. Navigation is skipped rather than opening a detail screen with
        // an invalid id.
        if (postId != -1L) {
            navigationSettings.toPostDetail.invoke(DefaultPostDetailParameters(postId))
        }
    }
}
