/*
 * Asks the user whether they already have an account and reports the answer to the caller as a
 * Boolean. AccountCheck applies the theme and forwards system back presses to onBack.
 * AccountCheckContent places the header image and the question area on the onboarding background,
 * choosing a stacked or side-by-side layout from BaseComponentActivity.orientationState. Input
 * shows the question and two buttons built by button: "yes" calls onHasAccount(true) and "no"
 * calls onHasAccount(false).
 */
@file:Suppress("DEPRECATION_ERROR")

package com.altazo.views.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.view.onboarding.Onboarding
import com.altazo.app_common.ui.ripple.DefaultRipple
import com.altazo.app_default_views.R
import com.altazo.common.compose.BaseComponentActivity
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.appWhite
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.view.onboarding.headerImage

@Composable
fun AccountCheck(
    onBack: () -> Unit,
    onHasAccount:(Boolean)-> Unit
){
    // While this composable is in the composition, the handler consumes the system back press, so
    // the default back behaviour does not run and only onBack decides what happens.
    BackHandler {
        onBack()
    }
    AppCommonTheme3{
        AccountCheckContent(onHasAccount=onHasAccount)
    }
}

@Composable
private fun AccountCheckContent(
    onHasAccount:(Boolean)-> Unit
) {
    OnboardingBackground()
    {
        // Only the value 1 selects the stacked layout; any other value falls through to the
        // side-by-side layout in the else branch.
        if (BaseComponentActivity.orientationState == 1) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The weights 0.35 and 0.65 add up to 1, so the header gets 35% of the column
                // height and the question area gets 65%.
                Row(
                    modifier = Modifier
                        .weight(0.35f)

                ) {
                    headerImage()
                }
                Row(
                    modifier = Modifier
                        .weight(0.65f)
                ) {
                    Input(onHasAccount)

                }
            }
        } else {
            // Both columns have weight 0.5, so each takes half of the full width: the header on
            // the left and the question on the right.
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Column(
                    modifier = Modifier
                        .weight(0.5f),

                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                )
                {
                    // This Row is the only weighted child of its column, and weights are shared in
                    // proportion to the total weight. Weight 0.8 therefore gives it the column's
                    // full height, the same as weight 1f on the Row below.
                    Row( modifier = Modifier.weight(0.8f)) {
                        headerImage()

                    }

                }

                Column(
                    modifier = Modifier
                        .weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    Row( modifier = Modifier.weight(1f)) {
                        Input(onHasAccount)

                    }



                }
            }
        }
    }
}

@Composable
private fun Input(
    onHasAccount: (Boolean) -> Unit
) {
    // fillMaxSize fills whatever space the weighted parent Row gives it, so the same content works
    // in both layouts.
    Column(
        modifier = Modifier
            .fillMaxSize().padding(horizontal = Onboarding.contentHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(id = R.string.do_you_have_an_existing_app_name_account, stringResource( id = R.string.app_name)),
            modifier = Modifier
                .padding(10.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        // The label is uppercased here and again inside button, so the second call has no further
        // effect.
        button(stringResource(id = R.string.yes_log_me_in).uppercase()) {
            onHasAccount(true)
        }
        button(stringResource(id = R.string.no_create_new_account).uppercase()) {
            onHasAccount(false)
        }

    }
}

@Composable
private fun button(
    text: String, onClick: () -> Unit
) {


    // Provides the app's ripple theme to the button
    CompositionLocalProvider(
        LocalRippleTheme provides DefaultRipple
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier
                .padding(vertical = Onboarding.buttonVerticalPadding)
                .fillMaxWidth(),
            shape = Onboarding.buttonShape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = commonBlue,
                contentColor = appWhite
            ),
            border = BorderStroke(1.dp, Color.White)
        ) {
            // fillMaxWidth together with center alignment keeps the label centred across the whole
            // button width.
            Text(
                text = text.uppercase(),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }


}
