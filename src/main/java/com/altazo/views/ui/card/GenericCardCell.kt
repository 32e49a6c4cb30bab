package com.altazo.views.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun GenericCardCell(
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = emptyList(),
) {

    // remember is keyed on the content, repositories and cover URLs, so the view model is
    // rebuilt whenever any of those arguments changes.
    val cellViewModel = remember(content, contentRepository, activityRepository, optionalCoverAssetUrls){
        ContentCardCellViewModel(
            content = content,
            contentRepository = contentRepository,
            activityRepository = activityRepository,
            stringResourceProvider = stringResourceProvider,
            contentDisplay = contentDisplay,
            optionalCoverAssetUrls = optionalCoverAssetUrls
        )
    }
    // Reassigned on every recomposition, so these follow the latest arguments without
    // rebuilding the view model.
    cellViewModel.backgroundImageUrl = backgroundImageUrl
    cellViewModel.navigationSettings = contentDetailNavigationSettings
    cellViewModel.displayLocation = displayLocation

    // One view model serves both roles.
    ContentCardCellContent(
        viewModel = cellViewModel,
        contentProvider = cellViewModel
    )
}
