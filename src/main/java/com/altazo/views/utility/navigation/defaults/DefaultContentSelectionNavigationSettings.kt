package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IContentSelectionParameters
import com.altazo.views.utility.navigation.INavigateToContentSelection

class DefaultContentSelectionNavigationSettings(val navController: NavController): INavigateToContentSelection {

    /**
     * Declared with a getter, so each read returns a fresh lambda. Task type maps to postTypes and
     * filter types to canSearchOwnerTypes.
     */
    override val toContentSelection: (IContentSelectionParameters) -> Unit get() = {
        navController.navigate(
            Screen.ContentSelection.createRoute(
                contentOwnerId = it.contentOwnerId,
                contentIds = it.contentIds,
                postTypes = it.selectionTaskType,
                searchContentTypes = it.selectionContentTypes,
                canSearchOwnerTypes = it.selectionFilterTypes
            )
        )
    }

}
