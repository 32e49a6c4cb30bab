/*
 * Shows a guest user a logout warning screen with an icon, a title, a message and two pill
 * buttons. One button sends the user to the account upgrade screen through the view model's
 * navigation settings, and the other calls the view model's logout. GuestLogoutView is the entry
 * point: it takes an optional app bar composer, then draws the shared content. The preview draws
 * that same content with the Placeholder model over the main full-screen image background. Surface
 * and button colors and shapes are read from LocalThemeTemplate during composition.
 */
package com.altazo.views.ui.guestlogout

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.defaults.UpgradeYourAccountParams

/**
 * Renders the content with the Placeholder model over the full-screen image background used by
 * the main screens.
 */
@LightDarkModePreviews
@Composable
fun PreviewGuestLogout() {
    MainFullScreenImageBackground(
        content = { GuestLogoutContent(
            viewModel = Placeholder
        ) },
    )
}

/**
 * Entry point taking the view model and an optional app bar composer. The composer goes to
 * AssignAppBarComposer first, then the view model goes to GuestLogoutContent, which draws the
 * whole screen.
 */
@Composable
fun GuestLogoutView(viewModel: IGuestLogoutViewModel, appBarComposer: AppBarComposer?) {
    AssignAppBarComposer(appBarComposer)

    GuestLogoutContent(viewModel)
}

@Composable
private fun AssignAppBarComposer(appBarComposer: AppBarComposer?) {

}

/**
 * Shared by GuestLogoutView and the preview, so it depends only on the view model and reads
 * everything else from composition locals.
 */
@Composable
fun GuestLogoutContent(viewModel: IGuestLogoutViewModel) {

    // Passes the user-portrait orientation constant from ActivityInfo to Utility before any layout
    // is emitted.
    Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)

    // The surface colors come from the theme template's generics rather than MaterialTheme, so the
    // screen follows the active template.
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        val context = LocalContext.current
        // fillMaxHeight together with Arrangement.Center centers the whole block vertically, and
        // the 20dp horizontal padding keeps the message text off the screen edges.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    horizontal = 20.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // surface content color.
            Icon(
                painter = painterResource(R.drawable.icn_logout_alert),
                contentDescription = "Upgrade Your Account icon",
                tint = Color.Unspecified
            )

            // The spacers run 30dp, 15dp, 60dp and then 10dp. The 60dp gap separates the text from
            // the buttons.
            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(R.string.guest_logout_title),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            )

            Spacer(modifier = Modifier.height(15.dp))

            Text(
                text = stringResource(R.string.guest_logout_message),
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.height(60.dp))

            // Upgrade Account cta
            GenericPillButtonWithText(
                text = stringResource(R.string.upgrade_account),
                borderColor = LocalThemeTemplate.current.genericsTemplate().genericButtonBorderColor,
                insideColor = LocalThemeTemplate.current.genericsTemplate().genericButtonColor,
                contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = {
                    // navigate to update your account screen
                    viewModel.navigationSettings.toUpdateYourAccount.invoke(UpgradeYourAccountParams())
                },
            )

            // Only 10dp separates the two buttons. The log out button below uses
            // secondaryContainer for both its border and its fill, so no distinct border shows,
            // and its click goes to viewModel.onLogOut.
            Spacer(modifier = Modifier.height(10.dp))

            // Log out cta
            GenericPillButtonWithText(
                text = stringResource(R.string.log_out),
                borderColor = MaterialTheme.colorScheme.secondaryContainer,
                insideColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = {
                    viewModel.onLogOut()
                },
            )
        }
    }
}
