/*
 * Registers this app's theme factories on IThemeTemplate so that the shared compose library can
 * later build its generic and full theme templates from this app's colors, drawables and bottom
 * navigation tabs. CreateThemeTemplate first makes sure IThemeTemplate.resources has a provider,
 * then calls CreateGenericTemplate to set createGenericThemeTemplate, and finally assigns
 * createIThemeTemplate, which builds a DefaultThemeTemplate from one creator lambda per screen or
 * component. The only shared state is these assignable properties on IThemeTemplate, and each
 * assignment replaces whatever value was there before. Registration builds no templates. The
 * stored lambdas read MaterialTheme.colorScheme and painterResource, which are composable reads,
 * so they can only be invoked from inside a composition.
 */
package com.altazo.neveralone

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.DefaultThemeTemplate
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.blackTextColor
import com.altazo.common.compose.ui.theme.commonDarkGrayBackground
import com.altazo.common.compose.ui.theme.templates.chat.ChatListTemplate
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.PostCardTemplate
import com.altazo.common.compose.ui.theme.templates.mainappbar.MainAppBarTemplate
import com.altazo.common.compose.ui.theme.templates.shared.filter.LocationFilterTemplate
import com.altazo.common.compose.ui.theme.templates.shared.socialbuttons.SocialButtonsTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentbrowse.ContentBrowseTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.ContentDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.GroupDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TextPostDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.theme.templates.views.main.MainTemplate
import com.altazo.common.compose.ui.theme.templates.views.more.MoreTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.OnboardingTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.LandingThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.datamodel.LandingPagerContent
import com.altazo.common.compose.ui.theme.templates.views.onboarding.tos.ToSTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileTemplate
import com.altazo.common.compose.ui.theme.templates.views.settings.AccountSettingsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.neveralone.navigation.bottomnavbar.HomeBottomNavItem
import com.altazo.views.navigation.Screen

/**
 * Stores a factory rather than a built template. The tertiary color is read only when the stored
 * lambda is invoked, so it comes from the MaterialTheme in effect at that call site, not from
 * wherever CreateGenericTemplate itself is composed. Nothing in this function reads a composition
 * local directly. Each call only swaps the lambda held in createGenericThemeTemplate for a new
 * one.
 */
@Composable
fun CreateGenericTemplate() {
    // Unlike resources in CreateThemeTemplate, this assignment is unconditional. Every time this
    // function runs, including on recomposition of its caller, it replaces any previously
    // registered generic creator with a fresh lambda. A creator set elsewhere beforehand is
    // therefore overwritten once this line runs.
    IThemeTemplate.createGenericThemeTemplate = {
        GenericsTemplate.generate(
            primaryColor = MaterialTheme.colorScheme.tertiary,
        )
    }
}

/**
 * Performs three steps in a fixed sequence. It installs a resources provider when one is needed,
 * registers the generic creator, and then registers the full theme creator. Whatever reads
 * IThemeTemplate's creator properties gets the value last assigned here. If it reads them before
 * this function has run, it sees whatever they held before. All template construction is deferred
 * to the stored lambdas, so calling this function is cheap, but it must itself be called from a
 * composable context.
 */
@Composable
fun CreateThemeTemplate() {

    // In previews, or when nothing is set yet, resources come from the application instance
    if((LocalInspectionMode.current) || (IThemeTemplate.resources == null)) {
        // The provider is a lambda, so AppCommonApplication.instance.resources is looked up each
        // time the provider is invoked rather than captured now. In normal app runs the first call
        // finds resources null and sets it. Later calls find it non-null and leave any existing
        // provider untouched, even one installed by other code. In inspection mode the condition
        // is true regardless, so the provider is reassigned on every call, replacing whatever was
        // set before.
        IThemeTemplate.resources = { AppCommonApplication.instance.resources }
    }

    // The generic creator is registered on every call, with no null check like the one guarding
    // resources. Calling CreateThemeTemplate therefore always resets createGenericThemeTemplate to
    // the tertiary-based GenericsTemplate factory, even if something else had assigned a different
    // one. It runs before createIThemeTemplate is assigned, so when this function returns both
    // creators are set.
    CreateGenericTemplate()

    // Every creator below is a lambda, so nothing is built here. Each one reads MaterialTheme
    // colors or painterResource when it runs, which ties it to the theme and composition where it
    // is invoked. mainTemplateCreator also reads LocalThemeTemplate.current for the news tab's
    // colors, so those colors come from whatever template is provided at its call site. That tab
    // uses the same drawable for icon_on and icon_off, so selected and unselected states differ
    // only by selectedContentColor versus unselectedContentColor. Its route is Screen.ContentBrowse
    // built for Constants.LIST_CONTENT_TYPE_NEWS. The four tabs are passed in the order home,
    // group, news, more. interestsTemplateCreator and interestsSelectionTemplateCreator pass the
    // same two colors as separate calls, so changing one does not change the other. The landing list holds
    // three entries, ordered as intro images 1, 2, then 3.
    IThemeTemplate.createIThemeTemplate = {
        DefaultThemeTemplate(

            mainAppBarTemplateCreator = {

                MainAppBarTemplate.generate(
                    mainAppBarBackgroundColor = MaterialTheme.colorScheme.tertiary,
                )
            },
            landingThemeTemplateCreator = {
                LandingThemeTemplate.generate(
                    contentCardContent = listOf(
                        LandingPagerContent(
                            imageModifier = Modifier.fillMaxWidth(),
                            image = painterResource(id = R.drawable.img_intro_screen_1),
                            labelHeading = "",
                            labelText = "",
                            editBadge = "",
                        ),
                        LandingPagerContent(
                            imageModifier = Modifier.fillMaxWidth(),
                            image = painterResource(id = R.drawable.img_intro_screen_2),
                            labelHeading = "",
                            labelText = "",
                            editBadge = "",
                        ),
                        LandingPagerContent(
                            imageModifier = Modifier.fillMaxWidth(),
                            image = painterResource(id = R.drawable.img_intro_screen_3),
                            labelHeading = "",
                            labelText = "",
                            editBadge = "",
                        )
                    ),
                )
            },
            moreTemplateCreator = {
                MoreTemplate.generate(
                    moreGenericLinkImage = painterResource(id = R.drawable.btn_about),
                    moreGroupsIcon = painterResource(id = R.drawable.btn_groups),
                )
            },
            onboardingTemplateCreator = {
                OnboardingTemplate.generate(
                )
            },
            profileTemplateCreator = {
                ProfileTemplate.generate(
                profileSurfaceColor = commonDarkGrayBackground,
                profilePhotoViewBGColor = MaterialTheme.colorScheme.primary,
                    profileUserStatsNameColor = MaterialTheme.colorScheme.primary,
            profileUserStatsValueColor = MaterialTheme.colorScheme.primary,

                )
            },
            interestsTemplateCreator = {
                InterestsTemplate.generate(
                    headerTitleTextColor = MaterialTheme.colorScheme.tertiary,
                    headerDescriptionTextColor = MaterialTheme.colorScheme.tertiary,
                )
            },
            accountTemplateCreator = {

                AccountSettingsTemplate.generate(
                    )
            },

            termsAndConditionsTemplateCreator = {
                ToSTemplate.generate(

                    webViewBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
                )
            },
            welcomeTemplateCreator = {
                WelcomeTemplate.generate(
                    viewBackgroundContentColor = blackTextColor,
                    forgotPasswordTextColor = blackTextColor,
                    viewBackgroundColor = Color.Transparent,
                )
            },

            interestsSelectionTemplateCreator = {
                InterestsTemplate.generate(
                    headerTitleTextColor = MaterialTheme.colorScheme.tertiary,
                    headerDescriptionTextColor = MaterialTheme.colorScheme.tertiary,
                )
            },

            locationSelectionTemplateCreator = {
                LocationFilterTemplate.generate(
                    primaryColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                )
            },
            socialIconTemplateCreator = {
                SocialButtonsTemplate.generate(
                    likeButtonIconTextColor = MaterialTheme.colorScheme.secondary,
                    likeButtonIconUnpressedColor = MaterialTheme.colorScheme.secondary,
                    commentButtonIconTextColor = MaterialTheme.colorScheme.secondary,
                    commentButtonIconUnpressedColor = MaterialTheme.colorScheme.secondary,
                    commentButtonIconPressedColor = MaterialTheme.colorScheme.secondary,
                    shareButtonIconTextColor = MaterialTheme.colorScheme.secondary,
                    shareButtonIconUnpressedColor = MaterialTheme.colorScheme.secondary,
                    shareButtonIconPressedColor = MaterialTheme.colorScheme.secondary,

                )
            },
            mainTemplateCreator = {
                MainTemplate.generate(navigationItems = listOf(
                    HomeBottomNavItem(),
                    BottomNavItem.Group,
                    BottomNavItem(
                        route = Screen.ContentBrowse.createRoute(
                            Constants.LIST_CONTENT_TYPE_NEWS),
                        icon_off = R.drawable.icn_news_more_menu,
                        icon_on = R.drawable.icn_news_more_menu,
                        title = R.string.news_home,
                        selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
                        unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
                        viewedAnalyticTag = Analytic.ANALYTIC_VIEWED_NEWS

                    ),

                    BottomNavItem.More
                ))
            },
            contentBrowseTemplateCreator = {
                ContentBrowseTemplate.generate(
                )
            },
            contentDetailTemplateCreator = {
                ContentDetailTemplate.generate()
            },
            groupDetailTemplateCreator = {

            GroupDetailTemplate.generate(
            )},

            textPostDetailTemplateCreator = { TextPostDetailTemplate.generate(
                primaryColor = MaterialTheme.colorScheme.tertiary,

            )},
            postCardTemplateCreator = { PostCardTemplate.generate(
                postCardShowHeaderIcon = true,
                postCardHeaderIcon = painterResource(id = R.drawable.img_na_symbol_card_header),
            )},
            chatListTemplateCreator = { ChatListTemplate.generate(
                groupChatTitleColor = MaterialTheme.colorScheme.primary,
            ) },
            chatTemplateCreator = { ConversationTemplate.generate(
            )},

            topicDetailTemplateCreator = {
                TopicDetailTemplate.generate(
                )
            },
        )
    }
}
