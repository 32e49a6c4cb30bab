/*
 * Renders a news-list card by creating a ContentCardCellViewModel from the content and its
 * collaborators, then handing it to ContentCardCellContent as both view model and content
 * provider. The view model is reused until one of its remember keys changes. The background image
 * URL and navigation settings are assigned to it on every call instead, so updating them does not
 * recreate it.
 */
package com.altazo.views.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun NewsListCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent
) {

    // remember is keyed on the content and its collaborators, so this view model is recreated when
    // any of them change.
    val cellViewModel = remember(content, contentRepository, activityRepository, stringResourceProvider, contentDisplay){
        ContentCardCellViewModel(
            content = content,
            contentRepository = contentRepository,
            activityRepository = activityRepository,
            stringResourceProvider = stringResourceProvider,
            contentDisplay = contentDisplay
        )
    }
    // Assigned after remember on each recomposition, so both a fresh view model and a retained one
    // get the latest URL and navigation settings.
    cellViewModel.backgroundImageUrl = backgroundImageUrl
    cellViewModel.navigationSettings = navigationSettings

    ContentCardCellContent(
        viewModel = cellViewModel,
        contentProvider = cellViewModel
    )
}
