/*
 * Declares the 72 composable template factories the UI draws its view templates from, plus a
 * companion of process-wide hooks. A composable gets a template by invoking a member, for example
 * profileTemplate(), on the IThemeTemplate in use. The companion keeps replaceable factories for
 * the whole IThemeTemplate and for the generic template, the Resources provider, and the style and
 * colour of plain app bar titles.
 */
package com.altazo.common.compose.ui.theme

import android.content.res.Resources
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.theme.templates.ad.AdCardTemplate
import com.altazo.common.compose.ui.theme.templates.chat.ChatListTemplate
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate
import com.altazo.common.compose.ui.theme.templates.common.CalendarTemplate
import com.altazo.common.compose.ui.theme.templates.common.CheckboxTemplate
import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate
import com.altazo.common.compose.ui.theme.templates.common.PageIndicatorTemplate
import com.altazo.common.compose.ui.theme.templates.common.PullRefreshTemplate
import com.altazo.common.compose.ui.theme.templates.common.ViewPagerTemplate
import com.altazo.common.compose.ui.theme.templates.common.draggablecard.DraggableCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.BadgeCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.CommentCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.ContentCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.EventItemTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.PostCardTemplate
import com.altazo.common.compose.ui.theme.templates.contentcard.RetailerLocationCardTemplate
import com.altazo.common.compose.ui.theme.templates.dialog.DialogTemplate
import com.altazo.common.compose.ui.theme.templates.mainappbar.MainAppBarTemplate
import com.altazo.common.compose.ui.theme.templates.navbar.BottomNavTemplate
import com.altazo.common.compose.ui.theme.templates.shared.availability.AvailabilityWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.shared.commentui.CommentWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.shared.contentrow.ContentRowTemplate
import com.altazo.common.compose.ui.theme.templates.shared.expandabletext.ExpandableTextTemplate
import com.altazo.common.compose.ui.theme.templates.shared.filter.FilterTemplate
import com.altazo.common.compose.ui.theme.templates.shared.filter.LocationFilterTemplate
import com.altazo.common.compose.ui.theme.templates.shared.interests.InterestsWidgetTemplate
import com.altazo.common.compose.ui.theme.templates.shared.map.MarketplaceMapTemplate
import com.altazo.common.compose.ui.theme.templates.shared.player.AudioPlayerTemplate
import com.altazo.common.compose.ui.theme.templates.shared.rating.RatingTemplate
import com.altazo.common.compose.ui.theme.templates.shared.searchbar.SearchBarTemplate
import com.altazo.common.compose.ui.theme.templates.shared.socialbuttons.SocialButtonsTemplate
import com.altazo.common.compose.ui.theme.templates.shared.timestamp.TimestampTemplate
import com.altazo.common.compose.ui.theme.templates.userrow.UserRowTemplate
import com.altazo.common.compose.ui.theme.templates.views.achievements.BadgesEarnedTemplate
import com.altazo.common.compose.ui.theme.templates.views.browser.InternalBrowserTemplate
import com.altazo.common.compose.ui.theme.templates.views.comment.CommentListTemplate
import com.altazo.common.compose.ui.theme.templates.views.connections.MembersListTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentbrowse.ContentBrowseTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.ContentDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.CustomListDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.GroupDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TextPostDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.createpost.CreatePostTemplate
import com.altazo.common.compose.ui.theme.templates.views.follow.FollowListTemplate
import com.altazo.common.compose.ui.theme.templates.views.friends.FriendsListTemplate
import com.altazo.common.compose.ui.theme.templates.views.group.GroupManagementTemplate
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.theme.templates.views.leaderboard.LeaderboardListTemplate
import com.altazo.common.compose.ui.theme.templates.views.leaderboard.LeaderboardTemplate
import com.altazo.common.compose.ui.theme.templates.views.livestream.LiveStreamCameraViewTemplate
import com.altazo.common.compose.ui.theme.templates.views.livestream.LiveStreamCreationSettingsTemplate
import com.altazo.common.compose.ui.theme.templates.views.main.MainTemplate
import com.altazo.common.compose.ui.theme.templates.views.more.MoreTemplate
import com.altazo.common.compose.ui.theme.templates.views.multiverse.MultiverseProviderTemplate
import com.altazo.common.compose.ui.theme.templates.views.notifications.NotificationTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.OnboardingTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.LandingThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.tos.ToSTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.whoareyou.WhoAreYouTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.EditProfileTemplate
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileTemplate
import com.altazo.common.compose.ui.theme.templates.views.retailer.RetailerLocationDetailTemplate
import com.altazo.common.compose.ui.theme.templates.views.schedule.ScheduleTemplate
import com.altazo.common.compose.ui.theme.templates.views.search.MarketplaceSearchTemplate
import com.altazo.common.compose.ui.theme.templates.views.settings.AccountSettingsTemplate
import com.altazo.common.compose.ui.theme.templates.views.userselection.UserSelectionTemplate

/**
 * The app's set of view templates. Like IThemeTemplateInternal, each member is a composable factory,
 * so a template is built, with the theme and resources of the caller, only when it is invoked in
 * composition. The instance in use is the one AppCommonTheme3 provides through LocalThemeTemplate.
 */
interface IThemeTemplate {
    /**
     * This member and the companion's createGenericThemeTemplate are separate declarations, so
     * replacing one does not replace the other.
     */
    val genericsTemplate: @Composable () -> GenericsTemplate
    val accountSettingsTemplate: @Composable () -> AccountSettingsTemplate
    val adCardTemplate: @Composable () -> AdCardTemplate
    val audioPlayerTemplate: @Composable () -> AudioPlayerTemplate
    val availabilityWidgetTemplate: @Composable () -> AvailabilityWidgetTemplate
    val badgeCardTemplate: @Composable () -> BadgeCardTemplate
    val badgesEarnedTemplate: @Composable () -> BadgesEarnedTemplate
    val bottomNavTemplate: @Composable () -> BottomNavTemplate
    val calendarTemplate: @Composable () -> CalendarTemplate
    /**
     * The chat conversation factory; its type, ConversationTemplate, carries no chat prefix,
     * unlike ChatListTemplate beside it.
     */
    val chatConversationTemplate: @Composable () -> ConversationTemplate
    val chatListTemplate: @Composable () -> ChatListTemplate
    val checkboxTemplate: @Composable () -> CheckboxTemplate
    val commentCardTemplate: @Composable () -> CommentCardTemplate
    val commentListTemplate: @Composable () -> CommentListTemplate
    val commentWidgetTemplate: @Composable () -> CommentWidgetTemplate
    val contentBrowseTemplate: @Composable () -> ContentBrowseTemplate
    val contentCardTemplate: @Composable () -> ContentCardTemplate
    val contentDetailTemplate: @Composable () -> ContentDetailTemplate
    val contentRowTemplate: @Composable () -> ContentRowTemplate
    val createPostTemplate: @Composable () -> CreatePostTemplate
    val customListDetailTemplate: @Composable () -> CustomListDetailTemplate
    val dialogTemplate: @Composable () -> DialogTemplate
    val draggableCardTemplate: @Composable () -> DraggableCardTemplate
    val editProfileTemplate: @Composable () -> EditProfileTemplate
    val eventItemTemplate: @Composable () -> EventItemTemplate
    val expandableTextTemplate: @Composable () -> ExpandableTextTemplate
    val filterTemplate: @Composable () -> FilterTemplate
    val followListTemplate: @Composable () -> FollowListTemplate
    val friendsListTemplate: @Composable () -> FriendsListTemplate
    val groupDetailTemplate: @Composable () -> GroupDetailTemplate
    /**
     * Same type as influencerManagementTemplate; an implementation may return the same or
     * different templates for the two, and callers pick the screen by member name.
     */
    val groupManagementTemplate: @Composable () -> GroupManagementTemplate
    val iconTextButtonTemplate: @Composable () -> IconTextButtonTemplate
    /**
     * A second GroupManagementTemplate factory beside groupManagementTemplate, which lets the
     * influencer screen differ from group management.
     */
    val influencerManagementTemplate: @Composable () -> GroupManagementTemplate
    val interestsWidgetTemplate: @Composable () -> InterestsWidgetTemplate
    /**
     * Shares InternalBrowserTemplate with readyPlayerMeBrowserTemplate; the two are independent
     * factories of one type.
     */
    val internalBrowserTemplate: @Composable () -> InternalBrowserTemplate
    val landingThemeTemplate: @Composable () -> LandingThemeTemplate
    val leaderboardListTemplate: @Composable () -> LeaderboardListTemplate
    val leaderboardTemplate: @Composable () -> LeaderboardTemplate
    val liveStreamCameraViewTemplate: @Composable () -> LiveStreamCameraViewTemplate
    val liveStreamCreationSettingsTemplate: @Composable () -> LiveStreamCreationSettingsTemplate
    /**
     * LocationFilterTemplate sits in the same package as FilterTemplate but has its own factory,
     * so changing filterTemplate leaves location filtering as it was.
     */
    val locationFilterTemplate: @Composable () -> LocationFilterTemplate
    val mainAppBarTemplate: @Composable () -> MainAppBarTemplate
    val mainTemplate: @Composable () -> MainTemplate
    /**
     * Named map, but returns MarketplaceMapTemplate.
     */
    val mapTemplate: @Composable () -> MarketplaceMapTemplate
    val marketplaceSearchTemplate: @Composable () -> MarketplaceSearchTemplate
    val membersListTemplate: @Composable () -> MembersListTemplate
    val moreTemplate: @Composable () -> MoreTemplate
    val multiverseProviderTemplate: @Composable () -> MultiverseProviderTemplate
    val notificationTemplate: @Composable () -> NotificationTemplate
    /**
     * One of two InterestsTemplate factories: this is the onboarding one and
     * profileInterestsTemplate is the profile one, so an implementation can give the two screens
     * different templates.
     */
    val onboardingInterestsTemplate: @Composable () -> InterestsTemplate
    val onboardingTemplate: @Composable () -> OnboardingTemplate
    val pageIndicatorTemplate: @Composable () -> PageIndicatorTemplate
    val postCardTemplate: @Composable () -> PostCardTemplate
    val profileInterestsTemplate: @Composable () -> InterestsTemplate
    val profileTemplate: @Composable () -> ProfileTemplate
    val pullRefreshTemplate: @Composable () -> PullRefreshTemplate
    val ratingTemplate: @Composable () -> RatingTemplate
    /**
     * Second InternalBrowserTemplate factory, independent of internalBrowserTemplate.
     */
    val readyPlayerMeBrowserTemplate: @Composable () -> InternalBrowserTemplate
    val retailerLocationCardTemplate: @Composable () -> RetailerLocationCardTemplate
    val retailerLocationDetailTemplate: @Composable () -> RetailerLocationDetailTemplate
    val scheduleTemplate: @Composable () -> ScheduleTemplate
    val searchBarTemplate: @Composable () -> SearchBarTemplate
    val socialButtonsTemplate: @Composable () -> SocialButtonsTemplate
    val textPostDetailTemplate: @Composable () -> TextPostDetailTemplate
    val timestampTemplate: @Composable () -> TimestampTemplate
    val topicDetailTemplate: @Composable () -> TopicDetailTemplate
    val tosTemplate: @Composable () -> ToSTemplate
    val userRowTemplate: @Composable () -> UserRowTemplate
    val userSelectionTemplate: @Composable () -> UserSelectionTemplate
    val viewPagerTemplate: @Composable () -> ViewPagerTemplate
    val welcomeTemplate: @Composable () -> WelcomeTemplate
    /**
     * Adding a member here breaks every implementation until it supplies one, including
     * DefaultThemeTemplate, which then needs a matching constructor parameter and override.
     */
    val whoAreYouTemplate: @Composable () -> WhoAreYouTemplate

    /**
     * A single object shared by the whole process: its vars are global, so a value set from an
     * application, activity or preview stays for every later reader until replaced.
     */
    companion object {
        /**
         * Hands out the Resources that resource-backed colours (getResourceColor) read. It is null
         * until an application, activity or preview sets it.
         */
        var resources: (() -> Resources)? = null

        /**
         * Function form of the resources setter.
         */
        @JvmName("setResourcesProvider")
        fun setResources(resources: () -> Resources) {
            // @JvmName is needed because the resources property's setter already compiles to
            // setResources taking a function, the same JVM signature; Java sees this method as
            // setResourcesProvider. Both routes store the function itself, not a Resources object,
            // and the last call wins.
            this.resources = resources
        }

        /**
         * Makes the theme template AppCommonTheme3 provides. An app replaces it before composing
         * the theme to supply its own templates.
         */
        var createIThemeTemplate: () -> IThemeTemplate = { DefaultThemeTemplate() }

        /**
         * Makes the generic template that the other templates fall back on.
         */
        var createGenericThemeTemplate: @Composable () -> GenericsTemplate = { GenericsTemplate.generate() }

        /**
         * Text style and colour of a plain app bar title.
         */
        @Composable
        fun appBarTitleTextStyle(): TextStyle = MaterialTheme.typography.titleMedium

        /**
         * The text style comes from MaterialTheme typography, while the colour is whatever
         * getApplicationGenericContentColor returns, so the two follow different sources.
         */
        @Composable
        fun appBarTitleColor(): Color = getApplicationGenericContentColor()
    }
}
