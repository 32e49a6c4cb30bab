/*
 * Shows a terms-of-service screen in Compose: a web view loads the model's tosUrl, a checkbox
 * records agreement to the fine print, and Cancel and Accept buttons end the flow. ToS takes a
 * Hilt view model and the caller's callbacks and hands them to ToSContent, which lays out
 * ToSWebView, the checkbox row and ToSButtons. ToSWebView's loading effect writes beganLoading and
 * isInitialized on the shared model. ToSButtons enables Accept only when isInitialized and
 * agreedToFinePrint are both true. Back presses and Cancel share one exit path that hides the
 * progress indicator before calling onCancel.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.widget.SquareCheckbox
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Preview that builds the model directly with three null arguments and a preview string provider,
 * instead of through Hilt.
 */
@Preview
@Composable
private fun DefaultToS() {
    val context = LocalContext.current
    // Gives IThemeTemplate the preview context's resources before AppCommonTheme3 is composed.
    IThemeTemplate.setResources { context.resources }
    val model = ToSViewModel(null, null, PreviewStringResourceProvider(context), null)
    AppCommonTheme3 {
        ToSContent(model = model,
            onCancelClick = { },
            onAcceptClick = { })
    }
}


@Composable
fun ToS(entryMethod:EntryMethod, onCancel: () -> Unit, onAccept: () -> Unit) {

    val model = hiltViewModel<ToSViewModel>()
    // Assigned on every recomposition, so the model always holds the latest entry method.
    model.entryMethod = entryMethod
    val context = LocalContext.current
    // remember has no keys, so this lambda keeps the context and onCancel from the first
    // composition. A later, different onCancel is not picked up.
    val onClickCancel = remember { mutableStateOf({ onCancelOrBack(context, onCancel) }) }
    // Also remembered without keys, so entryMethod, model, context and onAccept are the values
    // from the first composition.
    val onClickAccept = remember {
        mutableStateOf({
            when(entryMethod) {
                EntryMethod.GUEST -> {
                    // For guests, onAccept runs only from the completion callback passed to
                    // createGuestAccount. That callback's own context parameter shadows the outer
                    // one.
                    model.createGuestAccount(context) { context ->
                        destroyWebView(context)
                        onAccept()
                    }
                }
                else -> {
                    // Every other entry method accepts at once, with no account step.
                    destroyWebView(context)
                    onAccept()
                }
            }
        })
    }

    // Sends the system back press down the same path as Cancel.
    BackHandler {
        onCancelOrBack(context, onCancel)
    }

    AppCommonTheme3 {
        OnboardingBackground {
            ToSContent(model = model, onCancelClick = onClickCancel.value, onAcceptClick = onClickAccept.value)
        }
    }
}

/**
 * Hides the progress indicator first, because ToSWebView may have shown it during a load that
 * never finished before the user leaves.
 */
private fun onCancelOrBack(context: Context, onCancel: () -> Unit) {
    Utility.hideIndeterminateProgress(context)
    destroyWebView(context)
    onCancel()
}

@Composable
internal fun ToSContent(model: ToSViewModel, onCancelClick: () -> Unit, onAcceptClick: () -> Unit) {
    val template = LocalThemeTemplate.current.tosTemplate()
    // Keeps the screen in user portrait while this content is composed.
    Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // This is the only weighted child in the Column, so it takes all the height left after the
        // checkbox row and the buttons, whatever the 0.6f value.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(0.6f)) {
            // The background is drawn with the template shape, and clip then trims the web content
            // to that same shape.
            ToSWebView(modifier = Modifier
                .padding(vertical = 15.dp, horizontal = 15.dp)
                .fillMaxSize()
                .background(
                    template.toSWebViewBackgroundColor,
                    template.toSWebViewShape)
                .clip(template.toSWebViewShape),
                model = model)
        }

        Row (modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // The checkbox reads and writes agreedToFinePrint on the model, which is half of the
            // Accept button's enabled condition.
            SquareCheckbox(modifier = Modifier, checked = model.agreedToFinePrint, onCheckedChange = { model.agreedToFinePrint = it })
            Text(text = stringResource(R.string.tos_fine_print),
                modifier = Modifier,
                style = MaterialTheme.typography.bodySmall)
        }

        Box {
            // The acknowledgement analytic is sent before the caller's accept handler, so for
            // guests it is sent before account creation starts.
            ToSButtons(modifier = Modifier
                .fillMaxWidth().padding(vertical = 10.dp, horizontal = 15.dp),
                model = model,
                onCancelClick = onCancelClick,
                onAcceptClick = {
                    model.sendAgreementAnalytic(analytic = Analytic(category = Category.Usage,
                        section = Section.TOS,
                        action = Action.Acknowledged))
                    onAcceptClick()
                })
        }
    }
}

@Composable
private fun ToSWebView(modifier: Modifier = Modifier,
                       model: ToSViewModel) {
    val context = LocalContext.current
    val template = LocalThemeTemplate.current.tosTemplate()
    // The web state is created from model.tosUrl and remembered.
    val state = rememberWebViewState(model.tosUrl)
    val navigator = rememberWebViewNavigator()

    val webViewClient = remember { AccompanistWebViewClient() }

    val webChromeClient = remember { AccompanistWebChromeClient() }

    // Reruns on every loadingState change. Example: Loading(0.4) sets beganLoading true and leaves
    // the page not ready, with the spinner shown. A following Finished keeps beganLoading true,
    // sets isInitialized and hides the spinner. A Finished with no earlier Loading above 0 leaves
    // isInitialized false.
    LaunchedEffect(state.loadingState) {
        var finishedLoading = false
        if (state.loadingState is LoadingState.Loading) {
            Utility.showIndeterminateProgress(context)
            val loadingState = state.loadingState as LoadingState.Loading
            // A Loading state at progress 0 resets beganLoading to false, even after an earlier,
            // partial load.
            model.beganLoading = loadingState.progress > 0
            // A progress of 1.0 counts as finished even while the state still reports Loading.
            finishedLoading = loadingState.progress >= 1.0f
        }

        finishedLoading = state.loadingState is LoadingState.Finished || finishedLoading

        // The page counts as ready only once loading has started and then finished
        model.isInitialized = finishedLoading && model.beganLoading
        if (model.isInitialized) {
            Utility.hideIndeterminateProgress(context)
        }
    }

    // Turned into an ARGB int once, because the platform WebView's setBackgroundColor takes an int
    // rather than a Compose Color.
    val backgroundInt = template.toSWebViewBackgroundColor.toArgb()

    // In preview or inspection mode, an empty Box with the same modifier stands in for the
    // WebView.
    if(LocalInspectionMode.current) {
        Box(modifier = modifier)
    } else {
        // captureBackPresses is false, so back presses reach the BackHandler in ToS instead of
        // moving through web history. onCreated turns on JavaScript and automatic image loading
        // for the page.
        WebView(state = state,
            modifier = modifier,
            captureBackPresses = false,
            navigator = navigator,
            onCreated = {
                it.setBackgroundColor(backgroundInt)
                it.settings.javaScriptEnabled = true
                it.settings.loadsImagesAutomatically = true
                it.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            },
            onDispose = {  },
            client = webViewClient,
            chromeClient = webChromeClient,
            factory = null)
    }

}

@Composable
private fun ToSButtons(modifier: Modifier = Modifier,
                       model: ToSViewModel,
                       onCancelClick: () -> Unit,
                       onAcceptClick: () -> Unit) {
    val template = LocalThemeTemplate.current.tosTemplate()
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {

        // Cancel is always enabled, so the user can leave before the page loads.
        TextButton(onClick = { onCancelClick() },
            modifier = Modifier.weight(0.5f),
            enabled = true,
            shape = template.toSCancelButtonShape,
            colors = ButtonDefaults.textButtonColors(
                containerColor = template.toSCancelButtonContainerColor,
                contentColor = template.toSCancelButtonContentColor)) {
            Text(text = stringResource(id = R.string.onboarding_cancel), style = MaterialTheme.typography.bodyMedium)
        }

        // Fixed 10dp gap between the two buttons, each of which takes half of the remaining width.
        Spacer(modifier = Modifier.size(10.dp))

        // The gradient sits on the modifier background and the container is transparent, so the
        // gradient shows through the button.
        TextButton(onClick = { onAcceptClick() },
            modifier = Modifier
                .weight(0.5f)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            template.toSAcceptButtonBrushColor1,
                            template.toSAcceptButtonBrushColor2
                        )
                    ),
                    shape = template.toSAcceptButtonShape),
            enabled = model.isInitialized && model.agreedToFinePrint,
            shape = template.toSAcceptButtonShape,
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.Transparent,
                contentColor = template.toSAcceptButtonContentColor)) {
            Text(text = stringResource(id = R.string.accept_terms),
                style = MaterialTheme.typography.bodyMedium)
        }
    }
}

fun SimpleAccept() { }

private fun destroyWebView(context: Context) {
}
