/*
 * Builds the onboarding landing screen: a swipeable carousel with a page indicator, a guest
 * button, and a row of sign-up and login buttons that navigate onward. LandingView routes the
 * system back press to its caller and wraps LandingViewContent in the shared theme and onboarding
 * background. LandingViewContent takes every color, shape, carousel item and button label from the
 * landing theme template, and OnboardingPagerContent draws one carousel page from an item's
 * fields. Each button only calls navController.navigate with a route built from EntryMethod and a
 * login flag.
 */
package com.altazo.views.ui.onboarding

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.ContinueAsGuestButton
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.afterToSTargetRoute

@Composable
fun LandingView(
    navController: NavController,
    viewModel: LandingViewModel,
    onBack: ()->Unit
){

    // While this composable is in composition, the system back press goes to onBack instead of the
    // default back handling.
    BackHandler {
        onBack()
    }

    // The content is composed inside AppCommonTheme3 and OnboardingBackground, so the theme and
    // the background apply around the whole landing layout.
    AppCommonTheme3{
        OnboardingBackground {
            LandingViewContent(viewModel = viewModel, navController = navController)
        }
    }
}

@Composable
internal fun LandingViewContent(
    modifier: Modifier = Modifier,
    viewModel: LandingViewModel,
    navController: NavController
){
    // Everything styled below comes from this template; signUpButtonText and loginButtonText are
    // string resource ids, which are resolved with stringResource.
    val themeTemplate = LocalThemeTemplate.current.landingThemeTemplate()

    // Requests user-portrait orientation for as long as this content is shown, so the weighted
    // layout below is only laid out in portrait.
    Utility.LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(themeTemplate.backgroundColor)
        ,
    ) {
        // Weight 1f gives this column all the height left after the bottom button row, so the
        // buttons stay pinned at the bottom and the pager absorbs any change in screen height.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The page count is read from carouselItems.size, so three items give pages 0 to 2,
            // and an empty list gives a pager with no pages.
            val pagerState = rememberPagerState(initialPage = 0) {  themeTemplate.carouselItems.size }
            // getOrNull keeps an out-of-range page index from throwing, for example when the item
            // list has shrunk; such a page simply draws nothing.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(0.dp)
            ) { page ->
                val item = themeTemplate.carouselItems.getOrNull(page) ?: return@HorizontalPager
                OnboardingPagerContent(
                    modifier = item.modifier,
                    painter = item.imagePainter,
                    contentDescription = item.contentDescription,
                    title = item.title,
                    subtitle = item.subtitle,
                )
            }

            // pageCount uses the same carouselItems.size as the pager, so the dots match the
            // pages, and the active dot follows pagerState as the user swipes.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = themeTemplate.carouselItems.size,
                modifier = Modifier.padding(vertical = 15.dp),
                activeColor = themeTemplate.carouselIndicatorActiveColor,
                inactiveColor = themeTemplate.carouselIndicatorInactiveColor,
                spacing = 15.dp,
            )

            Column(
                modifier = Modifier.padding(vertical = 15.dp)
            ) {
                // The guest path goes to the ToS route with isLogIn false and EntryMethod.GUEST.
                ContinueAsGuestButton(
                    alpha = themeTemplate.guestButtonColorAlpha,
                    onClick = {
                        navController.navigate(
                            Screen.ToS.createRoute(
                                isLogIn = false,
                                entryMethod = EntryMethod.GUEST
                            )
                        )
                    })
            }
        }
        // The transparent Surface draws no colour of its own; it only puts 5dp of padding around
        // the button row.
        Surface(
            modifier = Modifier
                .padding(vertical = 5.dp, horizontal = 5.dp),
            color = Color.Transparent
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ){
                // Sign-up goes through the ToS route with isLogIn false and EntryMethod.MIXED;
                // both buttons use weight 1f, so each takes half of the row.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        navController.navigate(
                            Screen.ToS.createRoute(
                                isLogIn = false,
                                entryMethod = EntryMethod.MIXED
                            )
                        )
                    },
                    shape = themeTemplate.signUpButtonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = themeTemplate.signUpButtonColor,
                        contentColor = themeTemplate.signUpButtonTextColor
                    ),
                    contentPadding = PaddingValues(vertical = 20.dp)
                ) {
                    Text(
                        text = stringResource(themeTemplate.signUpButtonText),
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                // Login does not go through the ToS route here; it navigates straight to the route
                // that afterToSTargetRoute returns for login (true) with EntryMethod.MIXED.
                Button(
                    modifier = Modifier
                        .weight(1f)
                        .padding(0.dp),
                    onClick = {
                        navController.navigate(afterToSTargetRoute(true, entryMethod = EntryMethod.MIXED))
                    },
                    shape = themeTemplate.loginButtonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = themeTemplate.loginButtonColor,
                        contentColor = themeTemplate.loginButtonTextColor
                    ),
                    contentPadding = PaddingValues(vertical = 20.dp)
                ) {
                    Text(
                        text = stringResource(themeTemplate.loginButtonText),
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}

/**
 * Draws one carousel page: the image takes the height the text leaves over, and the title and
 * subtitle sit below it, centred.
 */
@Composable
private fun OnboardingPagerContent(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String = "",
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
        ,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // FillWidth scales the image to the full width and keeps its aspect ratio, and TopCenter
        // anchors it to the top, so when the scaled image is taller than its weighted slot, the
        // lower part is the part that falls outside.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(0.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )

        // An empty title adds no Text at all, so it takes no height and the image gets the space
        // instead.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium,
            )
        }

        if (subtitle.isNotEmpty()) {
            // The subtitle is limited to 75% of the width, so it wraps narrower than the title,
            // and the column centres it.
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .padding(0.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Preview
@Composable
fun PreviewLandingView(){
    // Preview only: it builds the screen with a throwaway nav controller and a no-op back handler.
    val context = LocalContext.current
    // The resources provider for IThemeTemplate is set before LandingView is composed below.
    IThemeTemplate.setResources { context.resources }
    // The view model is built with both constructor arguments set to null.
    val viewModel = LandingViewModel(null, null)
    LandingView(rememberAnimatedNavController(), viewModel = viewModel, onBack = {})
}
