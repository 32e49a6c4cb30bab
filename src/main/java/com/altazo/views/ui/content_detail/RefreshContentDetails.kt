/*
 * Reloads the view model fields for the current content that come from settings and content type.
 * Each setting is the first value of the settings DataStore flow, so the call suspends until one
 * is emitted and does not follow later changes.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.Altazo

import kotlinx.coroutines.flow.first

suspend fun refreshContentDetails(model: ContentDetailsViewModel) {
    if (model.isContentTypeAGroupBasedType(type = model.content.type)) {
        model.checkIfJoinedUserHasGroupAudienceId(model.content, loggedInUser = model.loggedInUserProvider.getLoggedInUser())
    }

    model.hideStatCounts = Utility.getSettingsDataStore(model.application!!).data.first().hideStatCounts

    // Quiz and Question content refresh the paged list, then use the quiz level assets as cover
    // images; all other types get an empty list.
    model.optionalCoverImages = when (model.content.type) {
        Type.Quiz, Type.Question -> {
            model.contentListItems.refreshLazyPagingItems()
            Utility.getSettingsDataStore(Altazo.getInstance().appContext).data.first()
                .quizLevelAssetsList
        }
        else -> {
            emptyList()
        }
    }


    model.optionalActivityCoverImages = Utility.getSettingsDataStore(AppCommonApplication.instance)
        .data.first().textPostAssetsList

    model.setupContentListItems(model.content)
    // Only Quiz and CustomList content show the content list section.
    model.showContentDetailContentList = when (model.content.type) {
        Type.Quiz,
        Type.CustomList -> true
        else -> false
    }
}
