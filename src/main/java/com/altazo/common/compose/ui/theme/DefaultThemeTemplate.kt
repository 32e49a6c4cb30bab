/*
 * Implements IThemeTemplate by keeping, for each of its 72 members, the creator lambda passed to
 * the constructor, so a theme overrides any subset of templates by named argument and keeps the
 * defaults for the rest. Nothing is built at construction: a creator runs only when a composable
 * invokes its member, and it runs again on each such invocation. Several parameters are named
 * differently from the member they fill, and three pairs of members share one template type, so
 * the parameter name, not the type, decides which member an override reaches.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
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
 * The default [IThemeTemplate]: each template comes from the creator passed for it, and a creator
 * left out builds the template's own generate() defaults.
 */
class DefaultThemeTemplate(
    genericsTemplateCreator: @Composable () -> GenericsTemplate = { DefaultGenericsTemplate() },
    accountTemplateCreator: @Composable () -> AccountSettingsTemplate = { AccountSettingsTemplate.generate() },
    adCardTemplateCreator: @Composable () -> AdCardTemplate = { AdCardTemplate.generate() },
    audioPlayerTemplateCreator: @Composable () -> AudioPlayerTemplate = { AudioPlayerTemplate.generate() },
    availabilityWidgetTemplateCreator: @Composable () -> AvailabilityWidgetTemplate = { AvailabilityWidgetTemplate.generate() },
    badgeCardTemplateCreator: @Composable () -> BadgeCardTemplate = { BadgeCardTemplate.generate() },
    badgesEarnedTemplateCreator: @Composable () -> BadgesEarnedTemplate = { BadgesEarnedTemplate.generate() },
    bottomNavTemplateCreator: @Composable () -> BottomNavTemplate = { BottomNavTemplate.generate() },
    calendarTemplateCreator: @Composable () -> CalendarTemplate = { CalendarTemplate.generate() },
    chatTemplateCreator: @Composable () -> ConversationTemplate = { ConversationTemplate.generate() },
    chatListTemplateCreator: @Composable () -> ChatListTemplate = { ChatListTemplate.generate() },
    checkboxTemplateCreator: @Composable () -> CheckboxTemplate = { CheckboxTemplate.generate() },
    commentCardTemplateCreator: @Composable () -> CommentCardTemplate = { CommentCardTemplate.generate() },
    commentListTemplateCreator: @Composable () -> CommentListTemplate = { CommentListTemplate.generate() },
    commentWidgetTemplateCreator: @Composable () -> CommentWidgetTemplate = { CommentWidgetTemplate.generate() },
    contentBrowseTemplateCreator: @Composable () -> ContentBrowseTemplate = { ContentBrowseTemplate.generate() },
    contentCardTemplateCreator: @Composable () -> ContentCardTemplate = { ContentCardTemplate.generate() },
    contentDetailTemplateCreator: @Composable () -> ContentDetailTemplate = { ContentDetailTemplate.generate() },
    contentRowTemplateCreator: @Composable () -> ContentRowTemplate = { ContentRowTemplate.generate() },
    createPostTemplateCreator: @Composable () -> CreatePostTemplate = { CreatePostTemplate.generate() },
    customListDetailTemplateCreator: @Composable () -> CustomListDetailTemplate = { CustomListDetailTemplate.generate() },
    dialogTemplateCreator: @Composable () -> DialogTemplate = { DialogTemplate.generate() },
    draggableCardTemplateCreator: @Composable () -> DraggableCardTemplate = { DraggableCardTemplate.generate() },
    editProfileTemplateCreator: @Composable () -> EditProfileTemplate = { EditProfileTemplate.generate() },
    eventItemTemplateCreator: @Composable () -> EventItemTemplate = { DefaultEventItemTemplate() },
    expandableTextTemplateCreator: @Composable () -> ExpandableTextTemplate = { ExpandableTextTemplate.generate() },
    filterTemplateCreator: @Composable () -> FilterTemplate = { FilterTemplate.generate() },
    followListTemplateCreator: @Composable () -> FollowListTemplate = { FollowListTemplate.generate() },
    friendsListTemplateCreator: @Composable () -> FriendsListTemplate = { FriendsListTemplate.generate() },
    groupDetailTemplateCreator: @Composable () -> GroupDetailTemplate = { GroupDetailTemplate.generate() },
    groupManagementTemplateCreator: @Composable () -> GroupManagementTemplate = { GroupManagementTemplate.generate() },
    iconTextButtonTemplateCreator: @Composable () -> IconTextButtonTemplate = { DefaultIconTextButtonTemplate() },
    influencerManagementTemplateCreator: @Composable () -> GroupManagementTemplate = { GroupManagementTemplate.generate() },
    interestsWidgetTemplateCreator: @Composable () -> InterestsWidgetTemplate = { InterestsWidgetTemplate.generate() },
    internalBrowserTemplateCreator: @Composable () -> InternalBrowserTemplate = { InternalBrowserTemplate.generate() },
    landingThemeTemplateCreator: @Composable () -> LandingThemeTemplate = { LandingThemeTemplate.generate() },
    leaderboardListTemplateCreator: @Composable () -> LeaderboardListTemplate = { LeaderboardListTemplate.generate() },
    leaderboardTemplateCreator: @Composable () -> LeaderboardTemplate = { LeaderboardTemplate.generate() },
    liveStreamCameraViewTemplateCreator: @Composable () -> LiveStreamCameraViewTemplate = { LiveStreamCameraViewTemplate.generate() },
    liveStreamCreationSettingsTemplateCreator: @Composable () -> LiveStreamCreationSettingsTemplate = { LiveStreamCreationSettingsTemplate.generate() },
    locationSelectionTemplateCreator: @Composable () -> LocationFilterTemplate = { LocationFilterTemplate.generate() },
    mainAppBarTemplateCreator: @Composable () -> MainAppBarTemplate = { MainAppBarTemplate.generate() },
    mainTemplateCreator: @Composable () -> MainTemplate = { MainTemplate.generate() },
    mapTemplateCreator: @Composable () -> MarketplaceMapTemplate = { MarketplaceMapTemplate.generate() },
    marketplaceSearchTemplateCreator: @Composable () -> MarketplaceSearchTemplate = { MarketplaceSearchTemplate.generate() },
    membersListTemplateCreator: @Composable () -> MembersListTemplate = { MembersListTemplate.generate() },
    moreTemplateCreator: @Composable () -> MoreTemplate = { MoreTemplate.generate() },
    multiverseProviderTemplateCreator: @Composable () -> MultiverseProviderTemplate = { MultiverseProviderTemplate.generate() },
    notificationTemplateCreator: @Composable () -> NotificationTemplate = { NotificationTemplate.generate() },
    interestsSelectionTemplateCreator: @Composable () -> InterestsTemplate = { InterestsTemplate.generate() },
    onboardingTemplateCreator: @Composable () -> OnboardingTemplate = { OnboardingTemplate.generate() },
    pageIndicatorTemplateCreator: @Composable () -> PageIndicatorTemplate = { PageIndicatorTemplate.generate() },
    postCardTemplateCreator: @Composable () -> PostCardTemplate = { PostCardTemplate.generate() },
    interestsTemplateCreator: @Composable () -> InterestsTemplate = { InterestsTemplate.generate() },
    profileTemplateCreator: @Composable () -> ProfileTemplate = { ProfileTemplate.generate() },
    pullRefreshTemplateCreator: @Composable () -> PullRefreshTemplate = { PullRefreshTemplate.generate() },
    ratingTemplateCreator: @Composable () -> RatingTemplate = { RatingTemplate.generate() },
    readyPlayerMeBrowserTemplateCreator: @Composable () -> InternalBrowserTemplate = { InternalBrowserTemplate.generate() },
    retailerLocationCardTemplateCreator: @Composable () -> RetailerLocationCardTemplate = { RetailerLocationCardTemplate.generate() },
    retailerLocationDetailTemplateCreator: @Composable () -> RetailerLocationDetailTemplate = { RetailerLocationDetailTemplate.generate() },
    scheduleTemplateCreator: @Composable () -> ScheduleTemplate = { ScheduleTemplate.generate() },
    searchBarTemplateCreator: @Composable () -> SearchBarTemplate = { SearchBarTemplate.generate() },
    socialIconTemplateCreator: @Composable () -> SocialButtonsTemplate = { SocialButtonsTemplate.generate() },
    textPostDetailTemplateCreator: @Composable () -> TextPostDetailTemplate = { TextPostDetailTemplate.generate() },
    timestampTemplateCreator: @Composable () -> TimestampTemplate = { TimestampTemplate.generate() },
    topicDetailTemplateCreator: @Composable () -> TopicDetailTemplate = { TopicDetailTemplate.generate() },
    termsAndConditionsTemplateCreator: @Composable () -> ToSTemplate = { ToSTemplate.generate() },
    userRowTemplateCreator: @Composable () -> UserRowTemplate = { UserRowTemplate.generate() },
    userSelectionTemplateCreator: @Composable () -> UserSelectionTemplate = { UserSelectionTemplate.generate() },
    viewPagerTemplateCreator: @Composable () -> ViewPagerTemplate = { ViewPagerTemplate.generate() },
    welcomeTemplateCreator: @Composable () -> WelcomeTemplate = { WelcomeTemplate.generate() },
    whoAreYouTemplateCreator: @Composable () -> WhoAreYouTemplate = { WhoAreYouTemplate.generate() },
) : IThemeTemplate {
    // Defaults to DefaultGenericsTemplate() rather than GenericsTemplate.generate(), which is what
    // IThemeTemplate.createGenericThemeTemplate builds, so these two generic sources start from
    // different builders unless one is overridden.
    override val genericsTemplate: @Composable () -> GenericsTemplate = genericsTemplateCreator
    // Filled from accountTemplateCreator, a name without Settings; for example
    // DefaultThemeTemplate(accountTemplateCreator = { custom }) changes only this member, and the
    // other 71 keep their defaults.
    override val accountSettingsTemplate: @Composable () -> AccountSettingsTemplate = accountTemplateCreator
    // Each creator is stored as is, with no wrapping or caching here, so reading a member twice
    // yields the same lambda while invoking it twice runs the creator twice.
    override val adCardTemplate: @Composable () -> AdCardTemplate = adCardTemplateCreator
    override val audioPlayerTemplate: @Composable () -> AudioPlayerTemplate = audioPlayerTemplateCreator
    override val availabilityWidgetTemplate: @Composable () -> AvailabilityWidgetTemplate = availabilityWidgetTemplateCreator
    override val badgeCardTemplate: @Composable () -> BadgeCardTemplate = badgeCardTemplateCreator
    override val badgesEarnedTemplate: @Composable () -> BadgesEarnedTemplate = badgesEarnedTemplateCreator
    override val bottomNavTemplate: @Composable () -> BottomNavTemplate = bottomNavTemplateCreator
    override val calendarTemplate: @Composable () -> CalendarTemplate = calendarTemplateCreator
    // Filled from chatTemplateCreator and typed ConversationTemplate, so an override for the
    // conversation screen goes through that parameter and must return that type.
    override val chatConversationTemplate: @Composable () -> ConversationTemplate = chatTemplateCreator
    override val chatListTemplate: @Composable () -> ChatListTemplate = chatListTemplateCreator
    override val checkboxTemplate: @Composable () -> CheckboxTemplate = checkboxTemplateCreator
    override val commentCardTemplate: @Composable () -> CommentCardTemplate = commentCardTemplateCreator
    override val commentListTemplate: @Composable () -> CommentListTemplate = commentListTemplateCreator
    override val commentWidgetTemplate: @Composable () -> CommentWidgetTemplate = commentWidgetTemplateCreator
    override val contentBrowseTemplate: @Composable () -> ContentBrowseTemplate = contentBrowseTemplateCreator
    override val contentCardTemplate: @Composable () -> ContentCardTemplate = contentCardTemplateCreator
    override val contentDetailTemplate: @Composable () -> ContentDetailTemplate = contentDetailTemplateCreator
    override val contentRowTemplate: @Composable () -> ContentRowTemplate = contentRowTemplateCreator
    override val createPostTemplate: @Composable () -> CreatePostTemplate = createPostTemplateCreator
    override val customListDetailTemplate: @Composable () -> CustomListDetailTemplate = customListDetailTemplateCreator
    override val dialogTemplate: @Composable () -> DialogTemplate = dialogTemplateCreator
    override val draggableCardTemplate: @Composable () -> DraggableCardTemplate = draggableCardTemplateCreator
    override val editProfileTemplate: @Composable () -> EditProfileTemplate = editProfileTemplateCreator
    // Defaults to DefaultEventItemTemplate() instead of an EventItemTemplate.generate() call.
    override val eventItemTemplate: @Composable () -> EventItemTemplate = eventItemTemplateCreator
    override val expandableTextTemplate: @Composable () -> ExpandableTextTemplate = expandableTextTemplateCreator
    override val filterTemplate: @Composable () -> FilterTemplate = filterTemplateCreator
    override val followListTemplate: @Composable () -> FollowListTemplate = followListTemplateCreator
    override val friendsListTemplate: @Composable () -> FriendsListTemplate = friendsListTemplateCreator
    override val groupDetailTemplate: @Composable () -> GroupDetailTemplate = groupDetailTemplateCreator
    // Shares the type GroupManagementTemplate with influencerManagementTemplate but has its own
    // creator, so overriding groupManagementTemplateCreator leaves the influencer member on
    // GroupManagementTemplate.generate().
    override val groupManagementTemplate: @Composable () -> GroupManagementTemplate = groupManagementTemplateCreator
    // Defaults to DefaultIconTextButtonTemplate() instead of an IconTextButtonTemplate.generate()
    // call.
    override val iconTextButtonTemplate: @Composable () -> IconTextButtonTemplate = iconTextButtonTemplateCreator
    // Same type and same default as groupManagementTemplate; since both parameters take a
    // GroupManagementTemplate creator, the compiler cannot catch one passed to the other.
    override val influencerManagementTemplate: @Composable () -> GroupManagementTemplate = influencerManagementTemplateCreator
    override val interestsWidgetTemplate: @Composable () -> InterestsWidgetTemplate = interestsWidgetTemplateCreator
    // Shares InternalBrowserTemplate with readyPlayerMeBrowserTemplate; each has its own creator,
    // and both default to InternalBrowserTemplate.generate().
    override val internalBrowserTemplate: @Composable () -> InternalBrowserTemplate = internalBrowserTemplateCreator
    override val landingThemeTemplate: @Composable () -> LandingThemeTemplate = landingThemeTemplateCreator
    override val leaderboardListTemplate: @Composable () -> LeaderboardListTemplate = leaderboardListTemplateCreator
    override val leaderboardTemplate: @Composable () -> LeaderboardTemplate = leaderboardTemplateCreator
    override val liveStreamCameraViewTemplate: @Composable () -> LiveStreamCameraViewTemplate = liveStreamCameraViewTemplateCreator
    override val liveStreamCreationSettingsTemplate: @Composable () -> LiveStreamCreationSettingsTemplate = liveStreamCreationSettingsTemplateCreator
    // Filled from locationSelectionTemplateCreator; the parameter says selection while the member
    // and its type say filter.
    override val locationFilterTemplate: @Composable () -> LocationFilterTemplate = locationSelectionTemplateCreator
    override val mainAppBarTemplate: @Composable () -> MainAppBarTemplate = mainAppBarTemplateCreator
    override val mainTemplate: @Composable () -> MainTemplate = mainTemplateCreator
    // Filled from mapTemplateCreator, but the type is MarketplaceMapTemplate, so an override must
    // return that type.
    override val mapTemplate: @Composable () -> MarketplaceMapTemplate = mapTemplateCreator
    override val marketplaceSearchTemplate: @Composable () -> MarketplaceSearchTemplate = marketplaceSearchTemplateCreator
    override val membersListTemplate: @Composable () -> MembersListTemplate = membersListTemplateCreator
    override val moreTemplate: @Composable () -> MoreTemplate = moreTemplateCreator
    override val multiverseProviderTemplate: @Composable () -> MultiverseProviderTemplate = multiverseProviderTemplateCreator
    override val notificationTemplate: @Composable () -> NotificationTemplate = notificationTemplateCreator
    // Filled from interestsSelectionTemplateCreator. It shares InterestsTemplate with
    // profileInterestsTemplate, and both default to InterestsTemplate.generate(), so only the
    // parameter name picks which screen an override reaches.
    override val onboardingInterestsTemplate: @Composable () -> InterestsTemplate = interestsSelectionTemplateCreator
    override val onboardingTemplate: @Composable () -> OnboardingTemplate = onboardingTemplateCreator
    override val pageIndicatorTemplate: @Composable () -> PageIndicatorTemplate = pageIndicatorTemplateCreator
    override val postCardTemplate: @Composable () -> PostCardTemplate = postCardTemplateCreator
    // Filled from the plain interestsTemplateCreator, which therefore reaches the profile member,
    // not onboarding; onboarding takes interestsSelectionTemplateCreator.
    override val profileInterestsTemplate: @Composable () -> InterestsTemplate = interestsTemplateCreator
    override val profileTemplate: @Composable () -> ProfileTemplate = profileTemplateCreator
    override val pullRefreshTemplate: @Composable () -> PullRefreshTemplate = pullRefreshTemplateCreator
    override val ratingTemplate: @Composable () -> RatingTemplate = ratingTemplateCreator
    // Filled from readyPlayerMeBrowserTemplateCreator; overriding internalBrowserTemplateCreator
    // does not change it.
    override val readyPlayerMeBrowserTemplate: @Composable () -> InternalBrowserTemplate = readyPlayerMeBrowserTemplateCreator
    override val retailerLocationCardTemplate: @Composable () -> RetailerLocationCardTemplate = retailerLocationCardTemplateCreator
    override val retailerLocationDetailTemplate: @Composable () -> RetailerLocationDetailTemplate = retailerLocationDetailTemplateCreator
    override val scheduleTemplate: @Composable () -> ScheduleTemplate = scheduleTemplateCreator
    override val searchBarTemplate: @Composable () -> SearchBarTemplate = searchBarTemplateCreator
    // Filled from socialIconTemplateCreator, although the member and its type say buttons.
    override val socialButtonsTemplate: @Composable () -> SocialButtonsTemplate = socialIconTemplateCreator
    override val textPostDetailTemplate: @Composable () -> TextPostDetailTemplate = textPostDetailTemplateCreator
    override val timestampTemplate: @Composable () -> TimestampTemplate = timestampTemplateCreator
    override val topicDetailTemplate: @Composable () -> TopicDetailTemplate = topicDetailTemplateCreator
    // Filled from termsAndConditionsTemplateCreator; the member itself uses the short name tos.
    override val tosTemplate: @Composable () -> ToSTemplate = termsAndConditionsTemplateCreator
    override val userRowTemplate: @Composable () -> UserRowTemplate = userRowTemplateCreator
    override val userSelectionTemplate: @Composable () -> UserSelectionTemplate = userSelectionTemplateCreator
    override val viewPagerTemplate: @Composable () -> ViewPagerTemplate = viewPagerTemplateCreator
    override val welcomeTemplate: @Composable () -> WelcomeTemplate = welcomeTemplateCreator
    // Every member is a val set once in the constructor, so a DefaultThemeTemplate cannot be
    // changed afterwards; a different set of templates needs a new instance, for example one
    // returned from IThemeTemplate.createIThemeTemplate.
    override val whoAreYouTemplate: @Composable () -> WhoAreYouTemplate = whoAreYouTemplateCreator
}
