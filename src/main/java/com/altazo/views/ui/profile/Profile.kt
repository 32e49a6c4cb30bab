/*
 * Builds the Compose screen for a user profile. Profile and ProfileHome get a Hilt view model,
 * copy the navigation settings, back handler, scroll scale and account id into it, and start one
 * refresh. They then set up the app bar and pass control to ProfileContent. ProfileContent wraps
 * the profile body in pull-to-refresh and a nested scroll connection, passing the same view model
 * in several interface roles. The smaller composables draw the photo row, bio, name with a
 * verified badge, the profile images and the stats card. The photo row and stats card report
 * whether they are attached back to the collapsable header. The preview functions build a preview
 * view model from string resources instead of using Hilt.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewScaffold
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.R
import com.altazo.views.ui.app_bar.icon.EditButtonIcon
import com.altazo.views.ui.app_bar.icon.HeyyepChatButtonIcon
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.INewCustomList
import com.altazo.views.ui.profile.interfaces.IProfileUserBasicInfo
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus
import com.altazo.views.ui.profile.interfaces.IUserStatsValues
import com.altazo.views.ui.profile.utility.getFullDisplayName
import com.altazo.views.ui.utility.BlurTransformation
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Registers a provider of the current context's resources with IThemeTemplate before the theme
 * composes. The single preview view model is then passed as the stats values, the collapsable
 * header and the basic info.
 */
@Composable
internal fun PreviewUserStatsLocal() {
    val context = LocalContext.current
    IThemeTemplate.setResources {
        context.resources
    }
    val stringResourceProvider = PreviewStringResourceProvider(LocalContext.current)
    val viewModel: BaseProfileViewModel = ProfilePreviewViewModel(stringResourceProvider)
    // onBack is given an empty lambda so the view model has a back action to hand out.
    viewModel.onBack = { }
    AppCommonTheme3 {
        Box(modifier = Modifier.background(Color.Yellow)) {
            ProfileUserStats(viewModel, viewModel, viewModel)
        }
    }
}

/**
 * The four assignments below run on every recomposition and write the same values again. They
 * happen during composition, so they are done before the LaunchedEffect body runs and refresh
 * already sees the account id.
 */
@Composable
fun Profile(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    accountId: Long = AccountHelp.accountIdSafe()
) {
    val viewModel: ProfileViewModel = hiltViewModel()
    viewModel.navigationSettings = navigationSettings
    viewModel.onBack = navigationSettings.onBack
    viewModel.scrollScaleFactor = 1f
    viewModel.accountId = accountId
    // The key is a constant, so refresh runs once when Profile enters composition and not on later
    // recompositions. Leaving the composition and coming back starts it again.
    LaunchedEffect(key1 = "profile") {
        viewModel.refresh()
    }
    AssignAppComposer(viewModel, appBarComposer)
    ProfileContent(viewModel, appBarComposer)
}

/**
 * Same setup as Profile, except that AssignAppComposerHome is used, which leaves the app bar
 * composer unchanged.
 */
@Composable
fun ProfileHome(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null,
    accountId: Long = AccountHelp.accountIdSafe()
) {
    val viewModel: ProfileViewModel = hiltViewModel()
    viewModel.navigationSettings = navigationSettings
    viewModel.onBack = navigationSettings.onBack
    viewModel.scrollScaleFactor = 1f
    viewModel.accountId = accountId
    LaunchedEffect(key1 = "profile") {
        viewModel.refresh()
    }
    AssignAppComposerHome(viewModel, appBarComposer)
    ProfileContent(viewModel, appBarComposer)
}

/**
 * Shared body for both entry points and the preview. Any BaseProfileViewModel works, because the
 * view model itself supplies header, info and stats behaviour.
 */
@Composable
fun ProfileContent(
    viewModel: BaseProfileViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val theme = LocalThemeTemplate.current
    val profileTemplate = theme.profileTemplate()
    val density = LocalDensity.current

    // remember has no keys, so the connection is built once from the first viewModel and density.
    // A later change to either is not picked up.
    val nestedScrollConnection = remember {
        ProfileContentNestedScrollConnection(viewModel, density)
    }
    // isRefreshing is read on each composition and passed to the swipe state, so the spinner
    // follows the view model's flag. A pull gesture calls refresh, which is expected to set that
    // flag again.
    val isRefreshing = viewModel.isRefreshing
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { viewModel.refresh() }
    ) {
        Surface(color = profileTemplate.profileSurfaceColor) {

            // The view model is also the collapsable header and the tab info provider.
            ProfileUserContent(
                nestedScrollConnection,
                viewModel,
                viewModel,
                viewModel
            )
        }
    }
}

/**
 * Draws nothing when the bio is null or blank. Otherwise it shows at most two ellipsized lines
 * between two 5.dp spacers, in a row that reserves room for two lines even for a one-line bio.
 */
@Composable
fun ShowUserBio(
    viewModel: IProfileUserBasicInfo
) {
    val user = viewModel.user
    val bio = user.bio
    if (bio != null) {
        if (bio.isNotBlank()) {
            val smallTextSize = 12.sp
            val largeTextSize = 16.sp
            val smallLineSpacing = 2.dp
            val largeLineSpacing = 2.dp

            // The line height is taken as 4/3 of the font size. For example, 12.sp gives 16.sp,
            // and 16.sp gives about 21.33.sp.
            val smallTextLineHeight = remember {
                smallTextSize * 4 / 3
            }
            val largeTextLineHeight = remember {
                largeTextSize * 4 / 3
            }

            val density = LocalDensity.current
            // Minimum height that fits two lines of bio text
            val height = remember {
                with(density) {
                    (smallTextLineHeight * 2).toDp() +
                        (largeTextLineHeight * 0).toDp() +
                        smallLineSpacing * 2 +
                        largeLineSpacing * 0
                }
            }
            Spacer(modifier = Modifier.padding(vertical = 5.dp))
            // The bio string is passed to Text unchanged, with no spans added.
            val spannedAnnotatedString = bio
            val modifier = Modifier
                .padding(0.dp, 0.dp)
                .sizeIn(
                    minHeight = height
                )
                .fillMaxWidth()
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = spannedAnnotatedString,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(modifier = Modifier.padding(vertical = 5.dp))
        }
    }
}

@Composable
fun ProfileAppBar(
    viewModel: BaseProfileViewModel
) {

}

/**
 * Does nothing when appBarComposer is null. The action lambdas read the view model only when the
 * app bar composes them, so the conditions reflect the state at that moment rather than when they
 * are assigned.
 */
@Composable
private fun AssignAppComposer(
    viewModel: BaseProfileViewModel,
    appBarComposer: AppBarComposer? = null
) {
    val theme = LocalThemeTemplate.current
    val profileTemplate = theme.profileTemplate()
    appBarComposer?.apply {
        leftActions = {
            backNavigationIcon(viewModel.onBack)
        }
    }
    appBarComposer?.apply {
        rightActions = {
            if (viewModel.isLoggedInUserProfile) {
                EditButtonIcon(
                    painterResource(profileTemplate.profileEditProfileIcon),
                    viewModel.navigationSettings.toEditProfile
                )
            }
            if (viewModel.isLoggedInUserProfile.not()
                && ((viewModel.iAmAFollowerOfUser && viewModel.userIsFollowingMe)
                        || (viewModel.friendState == FriendState.Friended))
            ) {
                // The context is read here because LocalContext is only available in composition,
                // while the click handler that needs it for toHeyYepChat is not composable.
                val context = LocalContext.current
                HeyyepChatButtonIcon(
                    painterResource(profileTemplate.profileHeyYepChatIcon)
                ) {
                    viewModel.toHeyYepChat(context)
                }
            }
        }
    }
}

/**
 * Not composable and has an empty body, so ProfileHome adds no back, edit or chat actions to the
 * composer.
 */
private fun AssignAppComposerHome(
    viewModel: BaseProfileViewModel,
    appBarComposer: AppBarComposer? = null
) {
}

/**
 * Shows the user's row with the stacked action buttons placed under the text. The first and last
 * names are joined with a single space.
 */
@Composable
fun ProfilePhotoView(
    profileInfo: IProfileUserBasicInfo,
    viewModel: IUserConnectionStatus,
    collapsableHeader: ICollapsableHeader
) {
    val theme = LocalThemeTemplate.current
    val profileTemplate = theme.profileTemplate()
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .background(profileTemplate.profilePhotoViewBGColor)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        UserRow(
            accountId = profileInfo.userId,
            photoUrl = profileInfo.userImageUrl ?: "",
            userName = profileInfo.userFirstName + " " + profileInfo.userLastName,
            userHandle = profileInfo.userHandle ?: "",
            iconHeight = profileTemplate.profileIconSize,
            userProfileImageShape = profileTemplate.profileUserImageShape,
            nameFontColor = profileTemplate.profileUserNameColor,
            handleFontColor = profileTemplate.profileUserHandleColor,
            contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                collapsableHeader.show(buttonsVisible = coordinates.isAttached)
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        ProfileStackedButtons(Modifier, viewModel)
                    }
                }
            }
        )
    }
}

/**
 * Loads the user's photo through Coil with BlurTransformation given 20f, cross-fading in. The
 * result is cropped around the centre to fill its bounds and has no content description.
 */
@Composable
fun ShowBlurredProfileImage(
    profileInfo: IProfileUserBasicInfo
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(profileInfo.user.photoUrl)
                .transformations(BlurTransformation(LocalContext.current, 20f))
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize()
                .height(234.dp),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center
        )
    }
}

/**
 * Same image source as the blurred version but with no transformation, scaled to fill the height
 * and centred.
 */
@Composable
fun ShowProfileImage(
    profileInfo: IProfileUserBasicInfo
) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(profileInfo.user.photoUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .size(159.dp),
        contentScale = ContentScale.FillHeight,
        alignment = Alignment.Center
    )
}

/**
 * Shows the full display name as one centred white line at 18.sp. Verified users get a badge icon
 * appended after the name.
 */
@Composable
fun ShowProfileName(
    profileInfo: IProfileUserBasicInfo
) {
    val fontSize = 18.sp
    val nameColor = Color.White
    if (profileInfo.userVerified.not()) {
        Text(
            text = getFullDisplayName(profileInfo),
            modifier = Modifier.fillMaxWidth(),
            color = nameColor,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    } else {
        Text(
            text = buildAnnotatedString {
                append(getFullDisplayName(
                    profileInfo
                ))
                // The id must match the "inlineContent" key in the map below, or the placeholder
                // is left empty. The alternate text takes the badge's place in the string itself.
                appendInlineContent("inlineContent", " [icon]")
            },
            modifier = Modifier.fillMaxWidth(),
            color = nameColor,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            maxLines = 1,
            inlineContent = mapOf(
                "inlineContent" to InlineTextContent(
                    Placeholder(
                        20.sp,
                    20.sp,
                        PlaceholderVerticalAlign.Center
                    )
                ) {
                    Image(
                        modifier = Modifier
                            .sizeIn(
                                maxWidth = 17.dp,
                                maxHeight = 17.dp
                            ),
                        painter = painterResource(
                            id = R.drawable.ic_baseline_verified
                        ),
                        contentDescription = stringResource(R.string.a11y_user_profile_verified_user_label)
                    )
                }
            )
        )
    }
}

/**
 * Delegates all drawing to showNewCustomListButton, passing only the list provider.
 */
@Composable
fun NewCustomListButton(
    newCustomList: INewCustomList,
    collapsableHeader: ICollapsableHeader
) {
    showNewCustomListButton(newCustomList)
}

@Composable
fun FollowUserButton(
    viewModel: IUserConnectionStatus,
    collapsableHeader: ICollapsableHeader
) {
}

/**
 * A themed, bordered card holding the user's stats. Its row reports attachment to the header the
 * same way ProfilePhotoView does.
 */
@Composable
fun ProfileUserStats(
    userStatsValues: IUserStatsValues,
    collapsableHeader: ICollapsableHeader,
    profileInfo: IProfileUserBasicInfo
) {
    val theme = LocalThemeTemplate.current
    val profileTemplate = theme.profileTemplate()
    val density = LocalDensity.current
    Surface(
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 15.dp),

        shape = profileTemplate.profileUserStatsShape,
        color = profileTemplate.profileUserStatsSurfaceColor,
        contentColor = profileTemplate.profileUserStatsContentColor,
        border = BorderStroke(1.dp, profileTemplate.profileUserStatsBorderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    collapsableHeader.show(buttonsVisible = coordinates.isAttached)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Modifier.weight is only available inside the Row scope, so the 1f weight modifier is
            // created here and handed to showProfileUserStats.
            showProfileUserStats(
                userStatsValues,
                profileTemplate.profileUserStatsValueColor,
                profileTemplate.profileUserStatsNameColor,
                Modifier.weight(1f)
            )
        }

    }
}

/**
 * Full-screen preview. Navigation settings are generated from a real animated nav controller with
 * empty callbacks, so the app bar actions have targets to use.
 */
@Composable
fun PreviewProfile() {
    val context = LocalContext.current
    val stringResourceProvider = PreviewStringResourceProvider(context)
    val viewModel: BaseProfileViewModel = ProfilePreviewViewModel(stringResourceProvider)
    viewModel.onBack = { }
    val navController = rememberAnimatedNavController()
    viewModel.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
        navController,
        null,
        LocalContext.current,
        { },
        { },
    )
    AppCommonTheme3 {
        val appBarComposer = PreviewAppBarComposer()
        // Actions are assigned to the preview composer before the scaffold that receives it is
        // composed, so the scaffold's app bar is drawn with back, edit and chat icons.
        AssignAppComposer(viewModel, appBarComposer)
        PreviewScaffold(appBarComposer) {
            ProfileContent(viewModel, appBarComposer)
        }
    }
}
