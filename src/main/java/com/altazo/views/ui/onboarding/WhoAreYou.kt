/*
 * Builds the onboarding screen that asks the user who they are, written in Jetpack Compose.
 * WhoAreYou is the routed entry point: it fetches a Hilt view model, copies its navigation
 * callback, avatar identifiers, navigation settings and the template's optional-field flags into
 * it, intercepts back presses, and shows an error dialog. WhoAreYouContent wraps the form in the
 * app theme and a Scaffold with a transparent top bar, and WhoAreYouContentInternal sets up focus
 * requesters and border colors before handing them, with the view model, to WhoAreYouItemContent.
 * The single view model instance is the state every layer shares.
 */
package com.altazo.views.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.templates.views.onboarding.whoareyou.WhoAreYouTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Preview entry that skips Hilt and wires the view model by hand with a preview user provider.
 */
@Composable
fun PreviewWhoAreYou() {
    val context = LocalContext.current

    // Gives IThemeTemplate a lambda that reads resources from the current context. It runs again
    // on each recomposition of the preview.
    IThemeTemplate.setResources { context.resources }

    val iLoggedInUserProvider = PreviewLoggedInUserProvider()

    // Built directly rather than through hiltViewModel and without remember, so a new instance is
    // created on every recomposition. The empty SavedStateHandle carries no navigation arguments.
    val viewModel = WhoAreYouViewModel(
        loggedInUserProvider = iLoggedInUserProvider,
        gson = Gson().newBuilder().create(),
        savedStateHandle = SavedStateHandle(),
    )

    OnboardingBackground{
        WhoAreYouContent (
            viewModel = viewModel,
        )
    }
}

/**
 * Receives the avatar URL and user id from the navigation route and passes them straight into the
 * view model.
 */
@Composable
fun WhoAreYou(
    onBack: () -> Unit,
    navigateNext: () -> Unit,
    avatar3dUrl: String,
    avatar3dUserId: String,
    masterNavigationSettings: MasterNavigationSettings,
) {

    val context = LocalContext.current
    val viewTheme = LocalThemeTemplate.current.whoAreYouTemplate()

    // For Hilt ViewModel In Compose
    val viewModel: WhoAreYouViewModel = hiltViewModel()

    // These are plain property writes that repeat on every recomposition. The view model therefore
    // always holds the latest arguments and template flags, and any value it stored in these
    // fields is overwritten.
    viewModel.navigateNext = navigateNext
    // This is reset to false on each recomposition, so the BackHandler below ignores back presses
    // unless the flag changes between recompositions.
    viewModel.supportsBackNavigation = false
    viewModel.editable3dAvatarUrl = avatar3dUrl
    viewModel.editable3dAvatarUserId = avatar3dUserId
    viewModel.navigationSettings = masterNavigationSettings
    viewModel.isEmailOptional = viewTheme.viewIsEmailOptional
    viewModel.isPhoneOptional = viewTheme.viewIsPhoneOptional

    // While the flag is false, the back press is still consumed by this handler, so the system
    // back action does not run and onBack is not called.
    BackHandler {
        if(viewModel.supportsBackNavigation){
            onBack()
        }
    }

    OnboardingBackground{
        WhoAreYouContent (
            viewModel = viewModel,
        )
    }

    // The dialog is shown whenever errorMsg is non-empty; clearing it on OK is what keeps it
    // from being shown again.
    if (viewModel.errorMsg.isNotEmpty()) {
        Utility.showBasicAlertDialog(
            mainActivity = context,
            titleText = stringResource(id = R.string.error),
            msgText = viewModel.errorMsg,
            onConfirm = {
                viewModel.errorMsg = ""
            },
        )
    }
}

/**
 * This is shared by the real screen and the preview, so it must not depend on Hilt.
 */
@Composable
fun WhoAreYouContent(
    viewModel: WhoAreYouViewModel,
) {
    val viewTheme = LocalThemeTemplate.current.whoAreYouTemplate()


    // MaterialTheme lookups further down read this theme's color scheme, not the caller's.
    AppCommonTheme3 {

        Scaffold(
            topBar = {
                WhoAreYouTopBar(
                    viewTheme = viewTheme,
                )
            },
            containerColor = viewTheme.viewScaffoldContainerColor,
            contentColor = viewTheme.viewScaffoldContentColor,
            content = { paddingValues ->
                WhoAreYouContentInternal(
                    modifier = Modifier.padding(paddingValues),
                    viewModel = viewModel,
                )
            },
        )

    }

}

/**
 * Transparent app bar carrying the template's title.
 */
@Composable
private fun WhoAreYouTopBar(viewTheme: WhoAreYouTemplate) {
    MainTopAppBar(
        title = { Text(viewTheme.viewAppBarTitleString) },
        backgroundContainerColor = Color.Transparent
    )
}

/**
 * Padding comes from the Scaffold so the form sits below the top bar.
 */
@Composable
private fun WhoAreYouContentInternal(
    modifier: Modifier,
    viewModel: WhoAreYouViewModel,
) {
    val viewTheme = LocalThemeTemplate.current.whoAreYouTemplate()

    // The keyboard controller can be null when no software keyboard is available. It is passed
    // through unchanged.
    val keyboard = LocalSoftwareKeyboardController.current



    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) { //whole view is column

            Spacer(modifier = Modifier.height(20.dp))

            val focusManager = LocalFocusManager.current
            val context = LocalContext.current
            // Remember keeps the same five requesters across recompositions so focus moves stay
            // valid. Destructuring creates them in this order: first name, last name, handle,
            // phone, email.
            val (firstNameInput, lastNameInput, handleInput, phoneInput, emailInput) = remember { FocusRequester.createRefs() }

            // Outline marks a focused field and outlineVariant marks an unfocused one.
            val focusedBorderColor = MaterialTheme.colorScheme.outline
            val unfocusedBorderColor = MaterialTheme.colorScheme.outlineVariant
            val shape = viewTheme.viewInputShape

            // The list has only one item, so the whole form scrolls as one block and its fields
            // are never recycled separately.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {

                item {
                    WhoAreYouItemContent(
                        viewTheme = viewTheme,
                        viewModel = viewModel,
                        inputShape = shape,
                        handleInputFocus = handleInput,
                        firstNameFocus = firstNameInput,
                        borderColorFocused = focusedBorderColor,
                        borderColorUnfocused = unfocusedBorderColor,
                        context = context,
                        focusManager = focusManager,
                        lastNameFocus = lastNameInput,
                        emailFocus = emailInput,
                        phoneFocus = phoneInput,
                        keyboardController = keyboard,
                    )
                }

            }


        }//END Whole View Column

    }
}
