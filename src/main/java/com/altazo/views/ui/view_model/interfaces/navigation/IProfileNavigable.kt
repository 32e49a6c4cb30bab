package com.altazo.views.ui.view_model.interfaces.navigation

import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

/**
 * IProfileNavigable defines the contract for navigating to a profile UI
 */
interface IProfileNavigable : IUsesMasterNavigationSettings {

    /**
     * Reference to the profileId to navigate to
     */
    val profileId: Long

    /**
     * Navigate to a profile screen using the current profileId
     */
    fun navigateToProfile() {
        // -1 marks a missing profile. In that case nothing is navigated.
        if (profileId != -1L) {
            navigationSettings.toProfile.invoke(profileId)
        }
    }
}
