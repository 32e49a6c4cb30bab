/*
 * Shows a full-height, centred screen telling the user their account must be upgraded: an icon, a
 * bold title, a message and a pill button. UpgradeAccountNeededView calls AssignAppBarComposer
 * with the given composer and then renders UpgradeAccountNeededContent. The button does no work
 * itself. It hands the composition's Context to the view model's onUpgradeClicked, so the upgrade
 * action is decided there. Surface and button colours and the button shape come from
 * LocalThemeTemplate's generics template, while the icon tint and text styles come from
 * MaterialTheme.
 */
package com.altazo.views.ui.upgradeaccount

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.main.MainFullScreenImageBackground

@Composable
fun UpgradeAccountNeededView(
    viewModel: IUpgradeAccountNeededViewModel,
    appBarComposer: AppBarComposer
){

    AssignAppBarComposer(
        appBarComposer = appBarComposer
    )

    UpgradeAccountNeededContent(
        viewModel = viewModel
    )
}

@Composable
private fun AssignAppBarComposer(
    appBarComposer: AppBarComposer
){

}

@Composable
fun UpgradeAccountNeededContent(
    viewModel: IUpgradeAccountNeededViewModel
){
    // SCREEN_ORIENTATION_USER_PORTRAIT allows normal or reverse portrait, following the user's
    // rotation setting, but never landscape.
    Utility.LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor
    ) {
        // The Context is read here, in composable scope, because LocalContext.current cannot be
        // read inside the non-composable onClick lambda below.
        val context = LocalContext.current
        // fillMaxHeight together with Arrangement.Center centres the whole icon, text and button
        // group vertically, and the 20 dp horizontal padding keeps text away from the screen
        // edges.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icn_merge_accounts),
                contentDescription = "Upgrade Your Account icon",
                tint = MaterialTheme.colorScheme.primaryContainer
            )
            // Gaps step 30 dp, then 15 dp, then 60 dp, so the title sits close to its message and
            // the button stands apart from the text.
            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(R.string.upgrade_account_needed_title),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(15.dp))

            Text(
                text = stringResource(R.string.upgrade_account_needed_message),
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(60.dp))

            // With UpgradeAccountNeededViewModel, onUpgradeClicked is lateinit, so it must be
            // assigned before the first tap or the click throws
            // UninitializedPropertyAccessException.
            GenericPillButtonWithText(
                text = stringResource(id = R.string.upgrade_account),
                insideColor = LocalThemeTemplate.current.genericsTemplate().genericButtonColor,
                contentColor = LocalThemeTemplate.current.genericsTemplate().genericButtonContentColor,
                borderColor = LocalThemeTemplate.current.genericsTemplate().genericButtonBorderColor,
                shape =  LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                onClick = {
                    viewModel.onUpgradeClicked(context)
                }
            )
        }
    }
}

@Preview
@Composable
fun PreviewUpgradeAccountNeeded(){
    MainFullScreenImageBackground {
    }
}
