/*
 * Hosts the content interest selection screen. ContentInterests gets a Hilt-scoped
 * ContentInterestsViewModel, pushes navigation settings, the completion callback and a tag theme
 * into it, attaches a loading dialog and renders SelectInterestsContent on a background surface.
 * ShowContent builds the same screen by hand from preview and default providers.
 */
package com.altazo.views.ui.interests

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.google.gson.GsonBuilder
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.onboarding.getTagsListForPreview
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.ui.profile.interests.SelectInterestsContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * onDone receives a map from string keys to lists of ids; this function passes it to the view
 * model and does not call it itself.
 */
@Composable
fun ContentInterests(
    navigationSettings: MasterNavigationSettings,
    onBack: () -> Unit = {},
    onDone: (Map<String, List<Long>>) -> Unit,
    appBarComposer: AppBarComposer
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so it survives
    // recomposition and the assignments below update that one object.
    val _model: ContentInterestsViewModel = hiltViewModel<ContentInterestsViewModel>()

    // These writes run on each composition, so the model holds the latest settings and callback
    // before SelectInterestsContent reads them.
    _model.navigationSettings = navigationSettings
    _model.onDone = onDone
    _model.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()

    val context = LocalContext.current

    // Enabled is false, so this handler does not intercept system back presses.
    BackHandler(false) {
        navigationSettings.onBack
    }

    setupLoadingDialog(_model)

    Surface(color = MaterialTheme.colorScheme.background) {
        // One model serves as both view model and tag manager, and its own tags list supplies the
        // tags shown.
        SelectInterestsContent(
            viewModel = _model,
            viewModelTagsManager = _model,
            tags = _model.tags,
            appBarComposer = appBarComposer)
    }
}

/**
 * Builds the view model directly with a preview logged-in user, default tag collaborators, a plain
 * Gson and an empty SavedStateHandle, so no dependency graph is needed.
 */
@Composable
fun ShowContent() {
    val loggedInUserProvider: ILoggedInUserProvider = PreviewLoggedInUserProvider()

    val tagSearchProvider = DefaultTagSearchProvider()
    val languageSelectedProvider = DefaultLanguageSelectedProvider()
    val tagsCategoryValidator = DefaultTagsCategoryValidator()
    val tagValidator = DefaultTagValidator()
    val defaultIdentityTagsProvider = DefaultIdentityTagsProvider(
        tagSearchProvider=tagSearchProvider,
        tagsCategoryValidator=tagsCategoryValidator,
        tagValidator=tagValidator,
        languageSelectedProvider=languageSelectedProvider
    )

    val _model = ContentInterestsViewModel(
        loggedInUserProvider = loggedInUserProvider,
        defaultTagsProvider = defaultIdentityTagsProvider,
        gson = GsonBuilder().create(),
        savedStateHandle = SavedStateHandle()
    )
    AppCommonTheme3 {
        // Shows fixed preview tags instead of the model's tags and passes no app bar composer.
        SelectInterestsContent(
            viewModel = _model,
            viewModelTagsManager = _model,
            tags = getTagsListForPreview()
        )
    }
}
