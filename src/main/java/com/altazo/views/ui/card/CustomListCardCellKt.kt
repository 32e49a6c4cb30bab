/*
 * Shows one content card by building a ContentCardCellViewModel once per content item, refreshing
 * its background URL and navigation settings on each recomposition, and passing it to
 * ContentCardCellContent.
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
fun CustomListCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String? = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent
) {
    // remember is keyed on content, so the model is rebuilt when the content changes; later changes
    // to the repositories never reach it.
    val model = remember(content) {
        ContentCardCellViewModel(
            content = content,
            contentRepository = contentRepository,
            activityRepository = activityRepository,
            stringResourceProvider = stringResourceProvider,
            contentDisplay = contentDisplay,
        )
    }

    // Runs on every recomposition, so the remembered model picks up a new URL even when content is
    // unchanged; null becomes an empty string.
    model.backgroundImageUrl = backgroundImageUrl ?: ""

    // Reassigned on each recomposition for the same reason, because remember does not rebuild the
    // model when only the navigation settings change.
    model.navigationSettings = navigationSettings

    // The same model instance fills both parameters.
    ContentCardCellContent(model, model)
}
