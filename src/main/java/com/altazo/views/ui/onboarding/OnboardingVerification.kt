/*
 * Builds the email-verification onboarding screen in Jetpack Compose. A wrapper places the content
 * over the onboarding background, and the content applies the app theme and a transparent
 * Scaffold. An inner composable then lays out an icon, a title, an instruction text and a Continue
 * pill button. The button's fill and its click handling both follow viewModel.isUserVerified(),
 * and a click reaches viewModel.onClickNext only while that value is true.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground

@Composable
fun OnboardingVerificationView(viewModel: IOnboardingVerificationViewModel) {
    OnboardingBackground {
        OnboardingVerificationViewContent(viewModel = viewModel)
    }
}

@Composable
fun OnboardingVerificationViewContent(viewModel: IOnboardingVerificationViewModel) {
    AppCommonTheme3 {
        // A transparent container lets the OnboardingBackground drawn by the outer wrapper show
        // through. onPrimary becomes the default content color, so both Text calls below, which
        // set no color in their styles, render in it.
        Scaffold(
            modifier = Modifier,
            topBar = {},
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) {
            // Keep the scaffold's start, top and end insets but drop the bottom one
            val layoutDirection = LocalLayoutDirection.current
            // Start and end insets are resolved with the current layout direction, so they land on
            // the correct sides in right-to-left layouts. Bottom is left at zero, so the content
            // may reach the bottom edge.
            val screenPadding = PaddingValues(
                start = it.calculateStartPadding(layoutDirection),
                top = it.calculateTopPadding(),
                end = it.calculateEndPadding(layoutDirection)
            )
            OnboardingVerificationViewContentInternal(
                modifier = Modifier.padding(screenPadding),
                viewModel
            )
        }
    }
}

@Composable
fun OnboardingVerificationViewContentInternal(
    modifier: Modifier,
    viewModel: IOnboardingVerificationViewModel
) {
    val contextForToast = LocalContext.current

    // targetState is fixed to true, so the content is shown from the first frame, no fade takes
    // place and the false case never renders.
    Crossfade(targetState = true, modifier = modifier) { shouldShow ->
        if (shouldShow) {
            // fillMaxSize with Arrangement.Center centers the whole stack vertically on the
            // screen, with a 20dp margin on each side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = com.altazo.app_default_views.R.drawable.icn_email_verification),
                    contentDescription = "Email Verification",
                    modifier = Modifier.width(200.dp),
                    tint = MaterialTheme.colorScheme.primaryContainer
                )
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = stringResource(id = com.altazo.app_default_views.R.string.verify_your_email_address),
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Center alignment keeps the instruction centered line by line when it wraps onto
                // several lines.
                Text(
                    text = stringResource(id = com.altazo.app_default_views.R.string.click_the_verification_link), style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(50.dp))
                // isUserVerified() is read each time this part recomposes, and a changed value
                // fades from the old button to the new one. For example, false gives a transparent
                // fill with only the outline border, and taps are ignored. True gives a primary
                // fill, and a tap calls onClickNext.
                Crossfade(targetState = viewModel.isUserVerified()) { isEnabled ->
                    GenericPillButtonWithText(
                        modifier = Modifier,
                        text = stringResource(id = com.altazo.app_default_views.R.string.continue_text),
                        textStyle = MaterialTheme.typography.labelLarge,
                        insideColor = if (isEnabled) MaterialTheme.colorScheme.primary else Color.Transparent,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        borderColor = MaterialTheme.colorScheme.outline,
                        shape = MaterialTheme.shapes.small,
                        onClick = {
                            if (isEnabled) {
                                // The click handler checks the same isEnabled value that sets the
                                // fill, so the button only acts when it looks filled.
                                viewModel.onClickNext.invoke()
                            }
                        }
                    )
                }
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun previewOnboardingVerificationView() {
    // The view model is built with a null argument so the preview can render without the app's
    // real setup, and the screen takes whatever isUserVerified() returns for it.
    val dummyViewModel = OnboardingVerificationViewModel(null)
    // onClickNext is given an empty lambda, so a tap on an enabled button in an interactive
    // preview does nothing.
    dummyViewModel.onClickNext = {}
    OnboardingVerificationViewContent(viewModel = dummyViewModel)
}
