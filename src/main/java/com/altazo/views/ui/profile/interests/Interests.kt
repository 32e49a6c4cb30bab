/*
 * Builds the profile interests editing screen in Compose. Interests gets a Hilt-scoped
 * SelectInterestsViewModel and copies the navigation settings, skip and done callbacks and theme
 * onto it. It then renders SelectInterestsContent inside a Surface coloured by that theme.
 * SelectInterestsContent hides the skip and language buttons, fills the optional app bar through
 * AssignAppComposer, and hands the grouped tags to ShowViewPortrait. ShowContent is a preview that
 * builds the same view model by hand from default providers and sample tags. The view model is
 * shared mutable state, so these composables write its properties on every composition before the
 * content reads them.
 */
package com.altazo.views.ui.profile.interests

import android.app.Application
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.datamodel.tag.implementations.DefaultIdentityTagsProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider
import com.altazo.common.compose.di.tag.interfaces.ITagSearchProvider
import com.altazo.common.compose.di.tag.interfaces.ITagValidator
import com.altazo.common.compose.di.tag.interfaces.ITagsCategoryValidator
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.SelectInterestsViewModel
import com.altazo.views.ui.onboarding.ShowViewPortrait
import com.altazo.views.ui.onboarding.getTagsListForPreview
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings

@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalMaterial3Api
@ExperimentalUnitApi
@Composable
fun Interests(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
    onClickSkip: (Context?) -> Unit,
    onClickDone: (Context?) -> Unit,
) {
    // hiltViewModel returns the same instance across recompositions of this owner, so the
    // assignments below run again each time and keep the latest lambdas and theme on it.
    val viewModel: SelectInterestsViewModel = hiltViewModel()
    viewModel.navigationSettings = navigationSettings
    viewModel.onSkip = onClickSkip
    viewModel.onDone = onClickDone
    // The theme is set before setupLoadingDialog and the content run, so both see the current
    // template.
    viewModel.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()

    // The system back press goes straight to onBack; unlike the app bar back icon, it does not
    // first dismiss a visible loading dialog.
    BackHandler {
        navigationSettings.onBack()
    }

    setupLoadingDialog(viewModel)
    val tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
    Surface(
        color = tagTheme.interestsSurfaceColor,
        contentColor = tagTheme.interestsContentColor
    ) {
        // The one view model is passed twice, as IInterestsViewModel and as ITagSelectedManager;
        // the third, positional argument is its tag list.
        SelectInterestsContent(
            viewModel = viewModel,
            viewModelTagsManager = viewModel,
            viewModel.tags,
            appBarComposer = appBarComposer
        )
    }
}

@ExperimentalAnimationApi
@ExperimentalUnitApi
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
fun ShowContent() {
    val navController = rememberAnimatedNavController()
    // A fresh animated nav controller and an empty callback are enough for the preview's
    // navigation settings.
    val settings = MasterNavigationSettings.generateMasterNavigationSettings(
        navController,
        null,
        LocalContext.current,
        {}
    )

    val application = Application()
    val loggedInUserProvider = PreviewLoggedInUserProvider()
    val tagSearchProvider = DefaultTagSearchProvider()
    val providerLanguageSelected = DefaultLanguageSelectedProvider()
    val tagsCategoryValidator = DefaultTagsCategoryValidator()
    val tagValidator = DefaultTagValidator()
    // The casts only pick the interface parameter types; the identity tags provider is composed
    // from the search, category validator, tag validator and language providers.
    val tagIdentityProvider = DefaultIdentityTagsProvider(
        tagSearchProvider as ITagSearchProvider,
        tagsCategoryValidator as ITagsCategoryValidator,
        tagValidator as ITagValidator,
        providerLanguageSelected as ILanguageSelectedProvider
    )

    // Built directly rather than through Hilt, with an empty SavedStateHandle.
    val viewModel = SelectInterestsViewModel(
        application = application,
        loggedInUserProvider = loggedInUserProvider,
        defaultTagsProvider = tagIdentityProvider,
        savedStateHandle = SavedStateHandle()
    )
    viewModel.navigationSettings = settings

    MainFullScreenImageBackground {
        AppCommonTheme3 {
            val tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
            viewModel.tagTheme = tagTheme
            Surface(
                color = tagTheme.interestsSurfaceColor,
                contentColor = tagTheme.interestsContentColor
            ) {
                // No appBarComposer is passed here, so every safe call in AssignAppComposer does
                // nothing and no app bar content is set.
                SelectInterestsContent(
                    viewModel = viewModel,
                    viewModelTagsManager = viewModel,
                    tags = getTagsListForPreview()
                )
            }
        }
    }
}

@Composable
fun SelectInterestsContent(
    viewModel: IInterestsViewModel,
    viewModelTagsManager: ITagSelectedManager,
    tags: List<TagsGroupedByCategory>,
    appBarComposer: AppBarComposer? = null,
) {
    // Both flags are forced to false on each composition before ShowViewPortrait reads the view
    // model, overriding any earlier values.
    viewModel.showSkipButton = false
    viewModel.showLanguageButton = false
    AssignAppComposer(
        viewModel = viewModel,
        appBarComposer = appBarComposer
    )


    ShowViewPortrait(
        viewModel = viewModel,
        viewModelTagManager = viewModelTagsManager,
        tabs = tags,
        doneButtonGradientColors = listOf(MaterialTheme.colorScheme.secondary, MaterialTheme.colorScheme.secondary)
    )
}

// Fills the app bar with a back button and a title that depends on the tag provider type.
@Composable
private fun AssignAppComposer(
    viewModel: IInterestsViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    // Captured during composition because the back-icon lambda runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    appBarComposer?.leftActions = {
        backNavigationIcon {
            // A visible loading dialog is cleared on the view model and its indeterminate progress
            // hidden before navigating back, so the indicator is not left over the previous
            // screen.
            if (viewModel.showLoadingDialog) {
                viewModel.showLoadingDialog = false
                Utility.hideIndeterminateProgress(context)
            }
            viewModel.navigationSettings.onBack()
        }
    }
    appBarComposer?.title = {
        TopAppBarTitleText3(
            text = when (viewModel.providerType) {
                IIdentityTagsProvider.ProviderType.CUSTOM_LIST ->
                    stringResource(id = R.string.categories).uppercase()
                else ->
                    stringResource(id = R.string.edit_profile_interests).uppercase()
            },
            style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
        )
    }
    // Resets the right slot to an empty lambda, replacing any content set there earlier.
    appBarComposer?.rightActions = {}
}
