/*
 * Builds the upgrade-account prompt: a themed Surface holding a vertically centered column with an
 * icon, a bold title, a question that names the app owner, and Yes and No pill buttons.
 * UpgradeYourAccountView is the entry point and renders the content. Each button tap goes to the
 * view model along with the current Android context, so the view model decides what upgrading or
 * cancelling does. The preview shows the same content over the full-screen image background.
 */
package com.altazo.views.ui.upgradeaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground

@Preview
@Composable
fun PreviewUpgradeYourAccount() {
    MainFullScreenImageBackground {
        // Passes a concrete view model built on a preview user provider, while the content itself
        // depends only on the IUpgradeYourAccountViewModel interface.
        UpgradeYourAccountContent(UpgradeYourAccountViewModel(PreviewLoggedInUserProvider()))
    }
}

@Composable
fun UpgradeYourAccountView(
    viewModel: IUpgradeYourAccountViewModel,
    appBarComposer: AppBarComposer?,
) {
    AssignAppBarComposer(appBarComposer)
    UpgradeYourAccountContent(viewModel)
}

@Composable
private fun AssignAppBarComposer(appBarComposer: AppBarComposer?) {

}

@Composable
fun UpgradeYourAccountContent(viewModel: IUpgradeYourAccountViewModel) {
    // Surface colors come from the theme template, not MaterialTheme, so the background and the
    // default text color follow the app's generic template.
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        // The context is read once during composition and captured by both click lambdas, so the
        // view model receives it on every tap.
        val context = LocalContext.current
        // fillMaxHeight combined with Arrangement.Center places the whole block in the vertical
        // middle, and the 20dp horizontal padding keeps long text off the screen edges.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icn_upgrade_account_interstitial),
                contentDescription = "Upgrade Your Account icon",
                tint = MaterialTheme.colorScheme.primaryContainer
            )

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(id = R.string.upgrade_your_account),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
              )

            Spacer(modifier = Modifier.height(15.dp))

            // The message resource is formatted with the app owner name as its argument, so the
            // placeholder in do_you_have_an_existing_app_name_account is filled from
            // app_owner_name.
            Text(
                text = stringResource(
                    id = R.string.do_you_have_an_existing_app_name_account,
                    stringResource(id = R.string.app_owner_name)
                ),
                style = MaterialTheme.typography.bodyMedium
            )

            // This gap separates the text from the buttons. Adding the 30, 15, 60 and 10dp spacers
            // gives 115dp of fixed spacing within the centered column.
            Spacer(modifier = Modifier.height(60.dp))

            // The Yes button takes all four of its colors and its shape from the template's
            // generic button values, and a tap calls onUpgradeClicked.
            GenericPillButtonWithText(
                text = stringResource(R.string.yes),
                borderColor = LocalThemeTemplate.current.genericsTemplate().genericButtonBorderColor,
                insideColor = LocalThemeTemplate.current.genericsTemplate().genericButtonColor,
                contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = {
                    viewModel.onUpgradeClicked(context)
                }
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The No button uses primaryContainer for both its border and its fill, the same color
            // as the icon tint, and a tap calls onCancelClicked.
            GenericPillButtonWithText(
                text = stringResource(R.string.no),
                borderColor = MaterialTheme.colorScheme.primaryContainer,
                insideColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = {
                    viewModel.onCancelClicked(context)
                }
            )
        }
    }
}
