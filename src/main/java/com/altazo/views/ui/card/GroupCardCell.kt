/*
 * Renders a content card by building a ContentCardCellViewModel from the content, repositories,
 * string provider and display helper, then passing it to ContentCardCellContent as both view model
 * and content provider. The view model lasts across recompositions, while the background image URL
 * and navigation settings are written onto it on every call, so changing those two does not
 * rebuild it.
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
fun GroupCardCell(
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent
) {
    // Keyed on content, so a new item rebuilds this view model; later repository
    // arguments are not picked up.
    val cellViewModel = remember(content){
        ContentCardCellViewModel(
            content = content,
            contentRepository = contentRepository,
            activityRepository = activityRepository,
            stringResourceProvider = stringResourceProvider,
            contentDisplay = contentDisplay
        )
    }
    // Runs after remember on every pass, so a newly built view model and a reused one both carry
    // the current URL and navigation target.
    cellViewModel.backgroundImageUrl = backgroundImageUrl
    cellViewModel.navigationSettings = contentDetailNavigationSettings

    ContentCardCellContent(
        viewModel = cellViewModel,
        contentProvider = cellViewModel
    )
}
