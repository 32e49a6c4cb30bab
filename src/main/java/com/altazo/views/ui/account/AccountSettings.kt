/*
 * Renders the account settings screen in Compose. AccountSettings gets a Hilt view model, writes
 * the navigation settings, back callback and user onto it, and then draws AccountSettingsContent
 * inside the common theme. The content wires system back to the model and pushes title and
 * right-action lambdas into the shared AppBarComposer. It then crossfades between bodies chosen by
 * the model's viewIndex: index 0 shows the save action, and index 3 switches the title to delete
 * account. SettingsList builds the email and phone rows, linked through shared focus requesters,
 * above a delete button that calls into the model. Small reusable row composables and a preview
 * with a hand-built view model complete the screen.
 */
package com.altazo.views.ui.account

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.IntentHelp
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.themed.ThemedOutlineButton
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.app_default_views.R

@Composable
fun AccountSettings(
    navigationSetting: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
    user: User = User.from(AccountHelp.profile())
) {
    // hiltViewModel keeps one model instance across recompositions, so these field writes
    // overwrite it with the latest arguments on every call; when callers omit it, the user default
    // is recomputed from AccountHelp.profile() on each call.
    val model = hiltViewModel<AccountSettingsViewModel>()
    model.navigationSettings = navigationSetting
    model.onBack = navigationSetting.onBack
    model.user = user
    AppCommonTheme3 {
        AccountSettingsContent(viewModel = model, appBarComposer = appBarComposer)
    }
}

@Composable
fun AccountSettingsContent(
    viewModel: AccountSettingsViewModel,
    appBarComposer: AppBarComposer?
) {
    // While this composable is in composition, system back goes to onBackClicked instead of the
    // default back dispatch.
    BackHandler {
        viewModel.onBackClicked()
    }

    AssignAppBarComposer(model = viewModel, appBarComposer = appBarComposer)

    val template = LocalThemeTemplate.current.accountSettingsTemplate()
    Surface(
        color = template.surfaceColor,
        contentColor = template.contentColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The crossfade runs whenever viewIndex changes; the body receives the lambda's index
            // rather than reading the model, so the outgoing body keeps its own index while it
            // fades.
            Crossfade(targetState = viewModel.viewIndex) {
                AccountSettingsContentBody(it, viewModel)
            }
        }
    }

    val context = LocalContext.current
    // The loading and alert dialogs are drawn outside the crossfade, so they stay present
    // whichever body index is showing.
    viewModel.DefaultLoadingDialogImpl(context)
    viewModel.DefaultAlertDialogImpl(context)
}

@Composable
private fun AssignAppBarComposer(
    model: AccountSettingsViewModel,
    appBarComposer: AppBarComposer?
) {
    val context = LocalContext.current
    val template = LocalThemeTemplate.current.accountSettingsTemplate()

    // The app bar is optional (the preview passes null), and the safe call then skips both
    // assignments; the lambdas are reassigned on each recomposition and read viewIndex when the
    // bar draws them.
    appBarComposer?.title = (
        {
            // Index 3 gives the delete_account title; any other index, such as 0, gives
            // account_settings.
            val title = if (model.viewIndex == 3) {
                stringResource(R.string.delete_account)
            } else {
                stringResource(id = R.string.account_settings)
            }
            TopAppBarTitleText3(
                modifier = Modifier,
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = template.contentColor
                )
            )
        }
    )

    appBarComposer?.rightActions = (
        {
            // The save action animates in only while viewIndex is 0 and animates out for every
            // other body.
            AnimatedVisibility(
                visible = (model.viewIndex == 0)
            ) {
                SaveButtonContent(
                    viewTheme = template,
                    viewModel = model,
                    context = context
                )
            }
        }
    )
}

@Composable
fun SettingsList(
    modifier: Modifier = Modifier,
    viewModel: AccountSettingsViewModel
) {
    val template = LocalThemeTemplate.current.accountSettingsTemplate()
    // Locks the screen to user portrait while this list is in composition.
    Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
    val focusManager = LocalFocusManager.current
    // Two focus requesters are remembered across recompositions; the email item receives both so
    // it can move focus on to the phone field.
    val (
        contactEmailInput,
        contactPhoneNumberInput ) = remember { FocusRequester.createRefs() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the list take the height left over in the column, so the delete button
        // below stays on screen however long the list grows.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 0.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            setupSettingsListEmailItemView(
                viewModel = viewModel,
                contactEmailInput = contactEmailInput,
                contactPhoneNumberInput = contactPhoneNumberInput,
                focusManager = focusManager
            )

            setupAndroidSettingsListDividerView(
                accountSettingsTemplate = template
            )

            item {
                // The value returned by PhoneNumberFieldItem is invoked with the item scope `this`
                // to emit the phone field inside this lazy item.
                PhoneNumberFieldItem(
                    viewModel = viewModel,
                    contactPhoneNumberInput = contactPhoneNumberInput,
                    focusManager = focusManager
                )(this)
            }
        }

        val deleteText = stringResource(id = R.string.delete_account)
        // The delete button's border, shape and colors all come from the theme template; tapping
        // it only forwards to onClickDisableAccountAction.
        ThemedOutlineButton(
            border = BorderStroke(
                template.deleteButtonBorderWidth,
                template.deleteButtonBorderColor
            ),
            shape = template.deleteButtonShape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = template.deleteButtonContainerColor,
                contentColor = template.deleteButtonContentColor
            ),
            text = deleteText,
            onClick = { viewModel.onClickDisableAccountAction()}
        )
    }

}

fun openEmailSupport(context: Context, supportEmail: String, sendEmailTitle: String) {
    // Builds a chooser intent from the support address and title, then starts it with the given
    // context.
    val emailChooserIntent = IntentHelp.createEmailChooserIntent(supportEmail, sendEmailTitle, "", "")
    context.startActivity(emailChooserIntent)
}

@Composable
fun ClickableItem(
    modifier: Modifier = Modifier,
    leftText: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable {
                onClick()
            }
            .padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all the width the chevron leaves free, which keeps the icon
        // pinned to the right edge.
        Text(
            text = leftText,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )

        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = ""
        )
    }
}

@Composable
fun ToggleableItem(
    modifier: Modifier = Modifier,
    leftTopText: String,
    leftBottomText: String,
    isChecked: Boolean,
    onToggle: (check: Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = leftTopText,
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                text = leftBottomText,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // The switch is controlled: it only reports the new state through onToggle. The caller
        // must pass the updated isChecked back in, or the switch stays where it was.
        Switch(
            checked = isChecked,
            onCheckedChange = {
                onToggle(it)
            }
        )
    }
}

@Preview
@Composable
fun PreviewAccountSettings(){
    val userProvider = PreviewLoggedInUserProvider()
    // Passes nulls for the first three dependencies along with the preview user provider. The user
    // is then set by hand, because AccountSettings and its default user are bypassed here.
    val viewModel = AccountSettingsViewModel(
        null,
        null,
        null,
        userProvider
    )
    viewModel.user = userProvider.loggedInUser

    // The full-screen image background wraps the themed content, so the preview shows the screen
    // over that background.
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            AccountSettingsContent(viewModel = viewModel, appBarComposer = null)
        }
    }
}
