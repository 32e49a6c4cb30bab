/*
 * Builds a ContentSelection route from selection parameters and navigates the held NavController
 * to it.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentSelectionParameters
import com.altazo.views.utility.navigation.INavigateToContentSelection

/**
 * Every lambda the getter returns captures the same navController. contentIds is passed as
 * incomingContentIds, while contentOwnerId, selectionTaskType and selectionContentTypes keep their
 * names.
 */
class DefaultContentSelectionNavigationSettings(val navController: NavController): INavigateToContentSelection {

    /**
     * Declared with a getter, so each read returns a fresh lambda. The filter types go to
     * selectionContentFilters.
     */
    override val toContentSelection: (IContentSelectionParameters) -> Unit get() = {
        navController.navigate(
            Screen.ContentSelection.createRoute(
                contentOwnerId = it.contentOwnerId,
                incomingContentIds = it.contentIds,
                selectionTaskType = it.selectionTaskType,
                selectionContentTypes = it.selectionContentTypes,
                selectionContentFilters = it.selectionFilterTypes
            )
        )
    }

}
