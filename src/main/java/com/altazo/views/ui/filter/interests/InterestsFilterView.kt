/*
 * Compose screen for choosing interests as a filter. It sets up the loading dialog, fetches tags
 * when asked to, and shows the shared interest selection content.
 */
package com.altazo.views.ui.filter.interests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.ui.profile.interests.SelectInterestsContent

@Composable
fun InterestsFilterView(selectInterestsViewModel: InterestsFilterViewModel) {
    val context = LocalContext.current
    // This cast, and the one passed below, throw if the view model does not implement both
    // interfaces.
    val model = selectInterestsViewModel as IInterestsViewModel
    setupLoadingDialog(model)

    // LaunchedEffect(Unit) fetches only once while this branch stays in composition. It passes the
    // ids already chosen and the view model's scope.
    if (selectInterestsViewModel.loadTags) LaunchedEffect(Unit) {
        selectInterestsViewModel.getTags(
            selectInterestsViewModel.inboundSelectedIds,
            selectInterestsViewModel.scope
        )
    }

    SelectInterestsContent(
        model,
        selectInterestsViewModel as ITagSelectedManager,
        selectInterestsViewModel.tags,
        null
    )

}
