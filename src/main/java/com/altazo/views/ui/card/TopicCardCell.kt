/*
 * Renders a topic card. A remembered ContentCardCellViewModel gets the current background image
 * URL and detail navigation settings, and TopicCardCellContent draws it. Unlike the question and
 * quiz cells, this cell takes no cover URLs and uses the topic layout.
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
fun TopicCardCell(
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent
) {

    // Built once per call site and rebuilt when the content or a repository changes.
    // No cover URLs are passed here.
    val model = remember(content, contentRepository, activityRepository) {
        // The string provider and display handler are not keys, so a new instance of either is
        // ignored until the content or a repository changes.
        ContentCardCellViewModel(
            content = content,
            activityRepository = activityRepository,
            contentRepository = contentRepository,
            stringResourceProvider = stringResourceProvider,
            contentDisplay = contentDisplay
        )
    }
    // These are set on every recomposition, so new values reach a model that is kept.
    model.backgroundImageUrl = backgroundImageUrl
    model.navigationSettings = contentDetailNavigationSettings
    // The one model acts both as the view model and as the social view model.
    TopicCardCellContent(viewModel = model, socialViewModel = model)
}
