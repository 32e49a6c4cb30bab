/*
 * Renders a question card by keeping one ContentCardCellViewModel across recompositions, setting
 * its background image URL and navigation settings, and drawing it with ContentCardCellContent.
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
fun QuestionCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    optionalCoverAssetUrls : List<String> = listOf(),
) {

    // remember has no keys, so the model is built once for this call site, and later content,
    // repositories or cover URLs do not reach it.
    val model = remember {
        ContentCardCellViewModel(
            content = content,
            contentRepository = contentRepository,
            activityRepository = activityRepository,
            stringResourceProvider = stringResourceProvider,
            contentDisplay = contentDisplay,
            optionalCoverAssetUrls = optionalCoverAssetUrls
        )
    }
    // These two properties are written on every recomposition, so the kept model always holds the
    // caller's latest values.
    model.backgroundImageUrl = backgroundImageUrl
    model.navigationSettings = navigationSettings
    // The same model serves as both the view model and the content provider.
    ContentCardCellContent(viewModel = model, contentProvider = model)
}
