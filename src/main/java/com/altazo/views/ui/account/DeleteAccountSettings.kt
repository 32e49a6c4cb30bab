/*
 * Builds the delete-account settings screen as a Compose layout: a bold heading, two numbered
 * explanation points read from string resources, and a button that hands the action to the
 * supplied view model. DeleteAccountSettings lays these out in a LazyColumn and uses the private
 * NumberedTextItem for each point. TextItem and NumberedTextItem both render in the theme's
 * bodyLarge style.
 */
package com.altazo.views.ui.account

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.views.ui.themed.ThemedOutlineButton

@Composable
fun DeleteAccountSettings(
    modifier: Modifier = Modifier,
    viewModel: BaseAccountSettingsViewModel
) {
    // SCREEN_ORIENTATION_USER_PORTRAIT allows portrait or reverse portrait, subject to the user's
    // rotation settings, so the screen never lays out in landscape.
    Utility.LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)

    val context = LocalContext.current
    // Shared by both numbered points so they are inset 20 dp while the heading and button stay
    // flush with the column edge.
    val labelModifier = Modifier.padding(horizontal = 20.dp)

    // spacedBy(10.dp) adds 10 dp between each pair of the four items, with none before the first
    // or after the last.
    LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            Text(
                modifier = Modifier,
                text = "Are you sure you want to delete your account ?",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.1.em
                )
            )
        }
        item {
            NumberedTextItem(
                modifier = labelModifier,
                numberText = "1.",
                text = stringResource(id = R.string.delete_account_point_1)
            )
        }
        item {
            NumberedTextItem(
                modifier = labelModifier,
                numberText = "2.",
                text = stringResource(id = R.string.delete_account_point_2)
            )
        }
        item {
            // The click only forwards to the view model's onClickDisableAccountAction; this screen
            // holds no state about the outcome.
            ThemedOutlineButton(
                modifier = Modifier.padding(horizontal = 0.dp),
                onClick = {
                    viewModel.onClickDisableAccountAction()
                },
                text = stringResource(id = R.string.delete_account)
            )
        }
    }
}

@Composable
internal fun TextItem(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
private fun NumberedTextItem(modifier: Modifier = Modifier, numberText: String, text: String) {

    // Top alignment keeps the number level with the first line when the text beside it wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.Top
    ) {

        Text(
            text = numberText,
            modifier = Modifier,
            style = MaterialTheme.typography.bodyLarge
        )

        // weight(1f) gives this text all the width left after the number and the 15 dp gap, so
        // long text wraps rather than overflowing the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )

    }

}
