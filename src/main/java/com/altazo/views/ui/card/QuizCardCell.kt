/*
 * Renders a quiz card. A ContentCardCellViewModel is remembered per content, given the current
 * background image URL and navigation settings, and then drawn by ContentCardCellContent.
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
fun QuizCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    optionalCoverAssetUrls : List<String> = listOf(),
) {

    // Keyed on content, so the model is rebuilt when the content changes; later repositories and
    // cover URLs are not picked up.
    val model = remember(content) {
        // The string provider and display handler are also taken only when the model is built, so
        // a new instance of either is ignored until the content changes.
        ContentCardCellViewModel(
            content = content,
            activityRepository = activityRepository,
            contentRepository = contentRepository,
            stringResourceProvider = stringResourceProvider,
            contentDisplay = contentDisplay,
            optionalCoverAssetUrls = optionalCoverAssetUrls
        )
    }
    // These are assigned on every recomposition rather than passed to the constructor, so they
    // follow the caller even when the model is kept.
    model.backgroundImageUrl = backgroundImageUrl
    model.navigationSettings = navigationSettings

    // The single model fills both the view model role and the content provider role.
    ContentCardCellContent(viewModel = model, contentProvider = model)
}
