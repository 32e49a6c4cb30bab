/*
 * Assembles the app's Hilt object graph as a tree of components: one SingletonCImpl made by
 * Builder, plus child components for retained activities, activities, fragments, views, services
 * and ViewModels. Each child holds references to the components above it. Long-lived objects, such
 * as the Altazo object, most network clients, the shared repositories, both AppDatabase bindings
 * and Gson, sit behind DoubleCheck-wrapped SwitchingProviders, so each is built on its first get()
 * and reused after that. NeverAloneApplication receives a HiltWorkerFactory when it is injected.
 * Each activity hands out a ViewModel factory whose ViewModelCBuilder creates a ViewModelCImpl
 * around one SavedStateHandle, and that component's SwitchingProvider builds the requested
 * ViewModel from cached singletons plus repositories created fresh for each call.
 */
package com.altazo.neveralone;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.altazo.app_common.di.repository.ContentRepositoryModule;
import com.altazo.app_common.di.repository.ContentRepositoryModule_ProvideContentRepositoryFactory;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.AccountClient;
import com.altazo.app_common.network.ActivityClient;
import com.altazo.app_common.network.ApplicationClient;
import com.altazo.app_common.network.AssetClient;
import com.altazo.app_common.network.ChatClient;
import com.altazo.app_common.network.CommentClient;
import com.altazo.app_common.network.ConnectionClient;
import com.altazo.app_common.network.ContentClient;
import com.altazo.app_common.network.CustomListClient;
import com.altazo.app_common.network.GameClient;
import com.altazo.app_common.network.LiveStreamClient;
import com.altazo.app_common.network.NotificationClient;
import com.altazo.app_common.network.OfferClient;
import com.altazo.app_common.network.PurchaseClient;
import com.altazo.app_common.network.RankingClient;
import com.altazo.app_common.network.ReadyPlayerMeClient;
import com.altazo.app_common.network.ReservableClient;
import com.altazo.app_common.network.RetailerClient;
import com.altazo.app_common.network.UserClient;
import com.altazo.app_common.persistence.AppDatabase;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.ReadyPlayerMeRepository;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.asset.AssetRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.app_common.repository.game.GameRepository;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;
import com.altazo.app_common.repository.notification.NotificationRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.services.RegisterFcmWorker;
import com.altazo.app_common.services.RegisterFcmWorker_AssistedFactory;
import com.altazo.app_common.ui.InternalBrowserViewModel;
import com.altazo.app_common.ui.InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel;
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider;
import com.altazo.common.compose.BaseComponentViewModel;
import com.altazo.common.compose.BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.network.AchievementClient;
import com.altazo.common.compose.network.AdClient;
import com.altazo.common.compose.network.LocationClient;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;
import com.altazo.common.compose.repository.location.LocationRepository;
import com.altazo.common.compose.ui.ads.carousel.AdCarouselViewModel;
import com.altazo.common.compose.ui.ads.carousel.AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.myteamsportsapp.di.more.MoreModule_ProvideMoreGridItemProviderFactory;
import com.altazo.neveralone.activity.MainActivity;
import com.altazo.neveralone.repository.di.UniversalExploreModule;
import com.altazo.neveralone.repository.di.UniversalExploreModule_ProvideFileAuthorityFactory;
import com.altazo.sdk.Altazo;
import com.altazo.views.di.explore.UniversalExploreModule_ProvideUniversalExploreProviderFactory;
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider;
import com.altazo.views.di.implementations.interstitials.ReservationCheckInterstitialProvider;
import com.altazo.views.di.modules.DispatcherModule;
import com.altazo.views.di.modules.FeedModule;
import com.altazo.views.di.modules.FeedModule_ProvideContentBrowseAdInfoProviderFactory;
import com.altazo.views.di.modules.FeedModule_ProvideContentDetailAdInfoProviderFactory;
import com.altazo.views.di.modules.FeedModule_ProvideFeedListRowContentForContentBrowseFactory;
import com.altazo.views.di.modules.FeedModule_ProvideFeedListRowContentForContentDetailFactory;
import com.altazo.views.di.modules.FeedModule_ProvideFeedListRowContentForMainViewFactory;
import com.altazo.views.di.modules.FeedModule_ProvideFeedListRowContentForMyContentFactory;
import com.altazo.views.di.modules.PersistenceModule;
import com.altazo.views.di.modules.PersistenceModule_ProvideAccountClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideAccountRepositoryFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideActivityClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideAdClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideAppDatabaseFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideApplicationClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideApplicationRepositoryFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideChatClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideCommentClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideConnectionClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideContentClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideCustomListClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideDatabaseHelperFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideEnvironmentRepositoryFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideGsonFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideLocationClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideLoggedInUserProviderFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideNotificationClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvidePurchaseClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvidePurchaseRepositoryFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideRankingClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideReservationClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideRetailerClientFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideAltazoFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideTempDatabaseFactory;
import com.altazo.views.di.modules.PersistenceModule_ProvideUserClientFactory;
import com.altazo.views.di.modules.UtilityModule_ProvideContentProviderFactory;
import com.altazo.views.di.modules.UtilityModule_ProvideCustomListCategoryProviderFactory;
import com.altazo.views.di.modules.UtilityModule_ProvideInterstitialProviderFactory;
import com.altazo.views.di.modules.UtilityModule_ProvideStringResourceProviderFactory;
import com.altazo.views.di.modules.UtilityModule_ProvideTagsProviderFactory;
import com.altazo.views.repository.image.IFileAuthority;
import com.altazo.views.repository.image.ImageDownloadRespository;
import com.altazo.views.ui.account.AccountSettingsViewModel;
import com.altazo.views.ui.account.AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.achievements.BadgesEarnedViewModel;
import com.altazo.views.ui.achievements.BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.activeworlds.WorldListViewModel;
import com.altazo.views.ui.activeworlds.WorldListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.chat.ChatsListViewModel;
import com.altazo.views.ui.chat.ChatsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.chat.ConversationViewModel;
import com.altazo.views.ui.chat.ConversationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.comment.CommentsListViewModel;
import com.altazo.views.ui.comment.CommentsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.content.ContentBrowseTabsViewModel;
import com.altazo.views.ui.content.ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.content.ContentBrowseViewModel;
import com.altazo.views.ui.content.ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.content.selection.ContentSelectionViewModel;
import com.altazo.views.ui.content.selection.ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.content_detail.ContentDetailsViewModel;
import com.altazo.views.ui.content_detail.ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;
import com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel;
import com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.custom_list.CustomListManagementViewModel;
import com.altazo.views.ui.custom_list.CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.dialog.BottomAlertDialogViewModel;
import com.altazo.views.ui.dialog.BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.events.search.EventSearchViewModel;
import com.altazo.views.ui.events.search.EventSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.feed.FeedListViewModel;
import com.altazo.views.ui.feed.FeedListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.feed.MineFeedListViewModel;
import com.altazo.views.ui.feed.MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel;
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.filter.location.LocationSearchViewModel;
import com.altazo.views.ui.filter.location.LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.follow.FollowerFollowingViewModel;
import com.altazo.views.ui.follow.FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.friend.FriendsListViewModel;
import com.altazo.views.ui.friend.FriendsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.groups.GroupManagementViewModel;
import com.altazo.views.ui.groups.GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.guestlogout.GuestLogoutViewModel;
import com.altazo.views.ui.guestlogout.GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.home.HomeViewModel;
import com.altazo.views.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.influencers.InfluencerManagementViewModel;
import com.altazo.views.ui.influencers.InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.interests.ContentInterestsViewModel;
import com.altazo.views.ui.interests.ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.leaderboard.LeaderboardListViewModel;
import com.altazo.views.ui.leaderboard.LeaderboardListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.leaderboard.LeaderboardViewModel;
import com.altazo.views.ui.leaderboard.LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel;
import com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.livestream.LiveStreamListViewModel;
import com.altazo.views.ui.livestream.LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.livestream.LiveStreamViewModel;
import com.altazo.views.ui.livestream.LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.main.MainViewModel;
import com.altazo.views.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel;
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.media.FullScreenMediaViewModel;
import com.altazo.views.ui.media.FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.members.MembersListViewModel;
import com.altazo.views.ui.members.MembersListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.more.MoreGridItemProvider;
import com.altazo.views.ui.more.MoreViewModel;
import com.altazo.views.ui.more.MoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.notifications.NotificationListViewModel;
import com.altazo.views.ui.notifications.NotificationListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.offer.OfferDetailViewModel;
import com.altazo.views.ui.offer.OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.offer.di.DefaultOfferProvider;
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel;
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.EmailEntryViewModel;
import com.altazo.views.ui.onboarding.EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.LandingViewModel;
import com.altazo.views.ui.onboarding.LandingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.OnboardingVerificationViewModel;
import com.altazo.views.ui.onboarding.OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.PhoneEntryViewModel;
import com.altazo.views.ui.onboarding.PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.SelectInterestsViewModel;
import com.altazo.views.ui.onboarding.SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.ToSViewModel;
import com.altazo.views.ui.onboarding.ToSViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.WelcomeViewModel;
import com.altazo.views.ui.onboarding.WelcomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.WhoAreYouViewModel;
import com.altazo.views.ui.onboarding.WhoAreYouViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel;
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.post.CreatePostViewModel;
import com.altazo.views.ui.post.CreatePostViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.post.PostDetailViewModel;
import com.altazo.views.ui.post.PostDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.profile.ProfileViewModel;
import com.altazo.views.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel;
import com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.PaymentMethodManagementViewModel;
import com.altazo.views.ui.purchase.PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.PaymentMethodsViewModel;
import com.altazo.views.ui.purchase.PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel;
import com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.PurchaseItemDetailViewModel;
import com.altazo.views.ui.purchase.PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.PurchaseOrderDetailViewModel;
import com.altazo.views.ui.purchase.PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.PurchasesListViewModel;
import com.altazo.views.ui.purchase.PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.ReservationsListViewModel;
import com.altazo.views.ui.purchase.ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.ShoppingCartViewModel;
import com.altazo.views.ui.purchase.ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.SubscriptionsListViewModel;
import com.altazo.views.ui.purchase.SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.TicketListViewModel;
import com.altazo.views.ui.purchase.TicketListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.WalletOffersListViewModel;
import com.altazo.views.ui.purchase.WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.purchase.WalletViewModel;
import com.altazo.views.ui.purchase.WalletViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.quiz.QuizQuestionViewModel;
import com.altazo.views.ui.quiz.QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.rating.RatingViewModel;
import com.altazo.views.ui.rating.RatingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.retailer.RetailerLocationDetailViewModel;
import com.altazo.views.ui.retailer.RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.retailer.di.DefaultRetailerLocationProvider;
import com.altazo.views.ui.schedule.ScheduleViewModel;
import com.altazo.views.ui.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.splash.SplashViewModel;
import com.altazo.views.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.topic.TopicDetailViewModel;
import com.altazo.views.ui.topic.TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel;
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel;
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.user.search.PeopleSearchViewModel;
import com.altazo.views.ui.user.search.PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.user.selection.UserSelectionViewModel;
import com.altazo.views.ui.user.selection.UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds only the static builder() entry point. Its one constructor is private and empty and
 * nothing here calls it, so all graph state lives in the nested component classes.
 */
public final class DaggerNeverAloneApplication_HiltComponents_SingletonC {
  private DaggerNeverAloneApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call. Builders share nothing, so two separate build() calls
   * give two SingletonCImpl graphs with their own DoubleCheck caches. For example, each graph
   * would create its own Altazo object, its own databases and its own repositories on first use.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module instance the graph actually stores. Every other setter below only
   * checks its argument for null and returns the builder, so the order of setter calls does not
   * matter and repeating a call is harmless.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) runs, and build() refuses to go on while it
     * is null. Every Application handed to clients, repositories and ViewModels is later read out
     * of this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null is
      // rejected here and never reaches the field. Calling the setter twice keeps the second
      // module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped. ContentRepository (singleton id 14) comes
     * from the static ContentRepositoryModule_ProvideContentRepositoryFactory call, which needs no
     * module instance, so passing one here changes nothing that get() builds.
     */
    @Deprecated
    public Builder contentRepositoryModule(ContentRepositoryModule contentRepositoryModule) {
      Preconditions.checkNotNull(contentRepositoryModule);
      return this;
    }

    /**
     * FeedModule's bindings are the four feed-row content values and the two IAdInfoProvider
     * builders. They are reached through static factory calls made on each use, so the instance
     * passed here is ignored after the null check.
     */
    @Deprecated
    public Builder feedModule(FeedModule feedModule) {
      Preconditions.checkNotNull(feedModule);
      return this;
    }

    /**
     * Two overloads share this name and differ only in parameter type. This one takes the
     * views.di.explore module behind IUniversalExploreProvider (singleton id 21). The later one
     * takes the neveralone.repository.di module behind IFileAuthority (id 24). Both discard their
     * argument.
     */
    @Deprecated
    public Builder universalExploreModule(
        com.altazo.views.di.explore.UniversalExploreModule universalExploreModule) {
      Preconditions.checkNotNull(universalExploreModule);
      return this;
    }

    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Accepts the module whose static factory supplies IFileAuthority, checks it for null and
     * keeps nothing. Java picks between the two universalExploreModule overloads at compile time
     * from the argument's declared type, so passing the other module type calls the other method.
     */
    @Deprecated
    public Builder universalExploreModule(UniversalExploreModule universalExploreModule) {
      Preconditions.checkNotNull(universalExploreModule);
      return this;
    }

    /**
     * Most singleton bindings come from this module's static factories: Altazo, most network
     * clients, both databases, DatabaseHelper, Gson, the logged-in user provider, and the account,
     * application, environment and purchase repositories. The instance passed here is still
     * discarded like the others.
     */
    @Deprecated
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * The worker factory is built by a static call to WorkerFactoryModule_ProvideFactoryFactory
     * inside hiltWorkerFactory(), so this module instance plays no part in it.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationContextModule when that module was never set.
     * Otherwise it constructs SingletonCImpl, whose initialize() creates only provider wrappers.
     * No client, database or Altazo object exists until something calls get() on one of them.
     */
    public NeverAloneApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Application-wide component. Its Provider fields are assigned once in initialize() and read by
   * every child component through the singletonCImpl reference that child carries. All activities,
   * fragments, views and ViewModels built from one SingletonCImpl therefore see the same cached
   * clients, repositories and databases.
   */
  private static final class SingletonCImpl extends NeverAloneApplication_HiltComponents.SingletonC {
    /**
     * Source of the Application for every binding that needs one. Each such binding passes this
     * module to ApplicationContextModule_ProvideApplicationFactory.provideApplication at build
     * time, so no Application field is cached on the component itself.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to each SwitchingProvider and child builder. It is this same object,
     * so providers reach sibling fields through it when get() runs rather than when they are
     * constructed.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The one Altazo instance that nearly every client below is built from. Clients created
     * through this component all share it, so state set on it through one client is seen by the
     * others.
     */
    private Provider<Altazo> provideAltazoProvider;

    private Provider<NotificationClient> provideNotificationClientProvider;

    /**
     * Wrapped in SingleCheck, not DoubleCheck. The first factory built is kept, but two threads
     * racing on the very first get() could each build one before either is stored. The factory
     * keeps no state of its own besides the component reference, so either copy creates workers
     * the same way.
     */
    private Provider<RegisterFcmWorker_AssistedFactory> registerFcmWorker_AssistedFactoryProvider;

    private Provider<UserClient> provideUserClientProvider;

    private Provider<ILoggedInUserProvider> provideLoggedInUserProvider;

    private Provider<AccountClient> provideAccountClientProvider;

    /**
     * Two AppDatabase bindings share one type and are told apart only by their provider fields.
     * This one is id 8, built by provideAppDatabase. provideTempDatabaseProvider is id 9, built by
     * provideTempDatabase. Both take only the Application, and both feed DatabaseHelper.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<AppDatabase> provideTempDatabaseProvider;

    /**
     * DatabaseHelper (id 7) combines both databases. AccountRepository, PurchaseRepository and
     * many ViewModels all receive this one cached helper, so a change made through it by one
     * caller is visible to the rest.
     */
    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<ApplicationClient> provideApplicationClientProvider;

    private Provider<EnvironmentRepository> provideEnvironmentRepositoryProvider;

    /**
     * ApplicationRepository (id 11) is reached from ChatClient, IUniversalExploreProvider,
     * PurchaseRepository, both ad-info providers, the interstitial helper, IContentProvider,
     * LiveStreamRepository and many ViewModels. Whichever of these is requested first also
     * triggers ApplicationClient (id 12), EnvironmentRepository (id 13) and, if not yet built,
     * Altazo (id 2).
     */
    private Provider<ApplicationRepository> provideApplicationRepositoryProvider;

    private Provider<ChatClient> provideChatClientProvider;

    private Provider<ContentClient> provideContentClientProvider;

    private Provider<ContentRepository> provideContentRepositoryProvider;

    private Provider<RetailerClient> provideRetailerClientProvider;

    private Provider<CommentClient> provideCommentClientProvider;

    private Provider<ActivityClient> provideActivityClientProvider;

    private Provider<AdClient> provideAdClientProvider;

    private Provider<ReservableClient> provideReservationClientProvider;

    private Provider<IUniversalExploreProvider> provideUniversalExploreProvider;

    private Provider<CustomListClient> provideCustomListClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<IFileAuthority> provideFileAuthorityProvider;

    private Provider<ConnectionClient> provideConnectionClientProvider;

    private Provider<RankingClient> provideRankingClientProvider;

    private Provider<LocationClient> provideLocationClientProvider;

    /**
     * Declared before PurchaseClient but assigned after it in initialize(). Neither order matters,
     * because a SwitchingProvider reads the other fields only when its own get() runs.
     */
    private Provider<PurchaseRepository> providePurchaseRepositoryProvider;

    private Provider<PurchaseClient> providePurchaseClientProvider;

    /**
     * initialize() must finish before any provider is used. It fills every Provider field, and the
     * SwitchingProviders look those fields up only at get() time, so a dependency assigned later
     * in initialize() is still found.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call wraps the shared NotificationClient (id 1) in a new
     * NotificationRepository. Each RegisterFcmWorker created by the worker factory, each
     * MainViewModel and each NotificationListViewModel gets its own repository over that one
     * client. The first call may also be the one that builds Altazo.
     */
    private NotificationRepository notificationRepository() {
      return new NotificationRepository(provideNotificationClientProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Id 2 is the Altazo SDK object. Most client bindings (ids 1, 3, 6, 10, 12, 15–20, 22, 23,
      // 25–27, 29) call get() on this provider, so it is created on the first request for any of
      // them and reused after that.
      this.provideAltazoProvider = DoubleCheck.provider(new SwitchingProvider<Altazo>(singletonCImpl, 2));
      this.provideNotificationClientProvider = DoubleCheck.provider(new SwitchingProvider<NotificationClient>(singletonCImpl, 1));
      // Assignment order here does not follow id order: id 1 comes before id 0, and id 7 comes
      // after 8 and 9. This is harmless because no get() runs during initialize(), so reordering
      // these lines would not change which objects are built or when.
      this.registerFcmWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<RegisterFcmWorker_AssistedFactory>(singletonCImpl, 0));
      // DoubleCheck keeps the first result behind a lock and returns it on later calls, which is
      // what makes these bindings singletons. If the wrapped get() throws, nothing is cached and
      // the next get() tries again. A bare SwitchingProvider here would build a new UserClient on
      // every request.
      this.provideUserClientProvider = DoubleCheck.provider(new SwitchingProvider<UserClient>(singletonCImpl, 3));
      this.provideLoggedInUserProvider = DoubleCheck.provider(new SwitchingProvider<ILoggedInUserProvider>(singletonCImpl, 4));
      this.provideAccountClientProvider = DoubleCheck.provider(new SwitchingProvider<AccountClient>(singletonCImpl, 6));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 8));
      this.provideTempDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 9));
      this.provideDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseHelper>(singletonCImpl, 7));
      this.provideAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, 5));
      this.provideApplicationClientProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationClient>(singletonCImpl, 12));
      this.provideEnvironmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentRepository>(singletonCImpl, 13));
      this.provideApplicationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationRepository>(singletonCImpl, 11));
      this.provideChatClientProvider = DoubleCheck.provider(new SwitchingProvider<ChatClient>(singletonCImpl, 10));
      this.provideContentClientProvider = DoubleCheck.provider(new SwitchingProvider<ContentClient>(singletonCImpl, 15));
      this.provideContentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentRepository>(singletonCImpl, 14));
      this.provideRetailerClientProvider = DoubleCheck.provider(new SwitchingProvider<RetailerClient>(singletonCImpl, 16));
      this.provideCommentClientProvider = DoubleCheck.provider(new SwitchingProvider<CommentClient>(singletonCImpl, 17));
      this.provideActivityClientProvider = DoubleCheck.provider(new SwitchingProvider<ActivityClient>(singletonCImpl, 18));
      this.provideAdClientProvider = DoubleCheck.provider(new SwitchingProvider<AdClient>(singletonCImpl, 19));
      this.provideReservationClientProvider = DoubleCheck.provider(new SwitchingProvider<ReservableClient>(singletonCImpl, 20));
      this.provideUniversalExploreProvider = DoubleCheck.provider(new SwitchingProvider<IUniversalExploreProvider>(singletonCImpl, 21));
      this.provideCustomListClientProvider = DoubleCheck.provider(new SwitchingProvider<CustomListClient>(singletonCImpl, 22));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 23));
      this.provideFileAuthorityProvider = DoubleCheck.provider(new SwitchingProvider<IFileAuthority>(singletonCImpl, 24));
      this.provideConnectionClientProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionClient>(singletonCImpl, 25));
      this.provideRankingClientProvider = DoubleCheck.provider(new SwitchingProvider<RankingClient>(singletonCImpl, 26));
      this.provideLocationClientProvider = DoubleCheck.provider(new SwitchingProvider<LocationClient>(singletonCImpl, 27));
      this.providePurchaseClientProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseClient>(singletonCImpl, 29));
      this.providePurchaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseRepository>(singletonCImpl, 28));
    }

    /**
     * Injection entry point for the Application. Its single effect is setting the workerFactory
     * member through injectNeverAloneApplication2.
     */
    @Override
    public void injectNeverAloneApplication(NeverAloneApplication neverAloneApplication) {
      injectNeverAloneApplication2(neverAloneApplication);
    }

    /**
     * No Boolean is contributed to this set, so it is always empty and no module in this graph
     * chooses a value for the fragment getContext fix. The Hilt library then applies its own
     * default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder, and each build() on it yields a separate
     * ActivityRetainedCImpl with its own cached lifecycle. Only the singleton component is shared
     * between them.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new ServiceCBuilder tied to this singleton. The caller must supply a
     * non-null Service before build() will succeed.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the workerFactory member through NeverAloneApplication_MembersInjector and returns the
     * same instance it was given. A fresh HiltWorkerFactory is created on each call, but the
     * RegisterFcmWorker factory it reaches is the SingleCheck-cached one.
     */
    private NeverAloneApplication injectNeverAloneApplication2(NeverAloneApplication instance) {
      NeverAloneApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Keys are fully qualified worker class names, matched as plain strings against the name of
     * the worker class being requested. RegisterFcmWorker is the only entry. Renaming or moving
     * that class without changing this literal leaves it with no assisted factory in the map.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.altazo.app_common.services.RegisterFcmWorker", ((Provider) registerFcmWorker_AssistedFactoryProvider));
    }

    /**
     * Builds a new HiltWorkerFactory around the one-entry worker map. The map holds the provider
     * rather than the factory, so RegisterFcmWorker_AssistedFactory is itself created only when a
     * worker is first requested.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Not cached: builds a new IAdInfoProvider on each call from the shared ApplicationRepository
     * and a fresh content-browse feed-row value. ContentBrowseViewModel is its only caller, so
     * each ContentBrowseViewModel gets its own provider over the same repository.
     */
    private IAdInfoProvider contentBrowseAdsInfoQualifierIAdInfoProvider() {
      return FeedModule_ProvideContentBrowseAdInfoProviderFactory.provideContentBrowseAdInfoProvider(provideApplicationRepositoryProvider.get(), FeedModule_ProvideFeedListRowContentForContentBrowseFactory.provideFeedListRowContentForContentBrowse());
    }

    /**
     * Same pattern for the detail screens. ContentDetailsViewModel and PostDetailViewModel each
     * receive a new IAdInfoProvider built from the shared ApplicationRepository and a
     * content-detail feed-row value, so the two screens use the same inputs but separate provider
     * instances.
     */
    private IAdInfoProvider contentDetailAdsInfoQualifierIAdInfoProvider() {
      return FeedModule_ProvideContentDetailAdInfoProviderFactory.provideContentDetailAdInfoProvider(provideApplicationRepositoryProvider.get(), FeedModule_ProvideFeedListRowContentForContentDetailFactory.provideFeedListRowContentForContentDetail());
    }

    /**
     * One class serves every singleton binding. The id chosen in initialize() picks which case of
     * get() runs, and the object holds nothing else besides the component. Caching comes entirely
     * from the DoubleCheck or SingleCheck wrapper placed around each instance, never from this
     * class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction and checked only when get() runs. An id with no case reaches default
       * and throws AssertionError carrying the id, so a wrong id fails at first use rather than
       * when the graph is created.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads other providers through singletonCImpl at call time. Java evaluates
        // arguments left to right, so dependencies are built in argument order. Example: the first
        // AccountRepository request (id 5) builds AccountClient (id 6), whose arguments build
        // Altazo (id 2) and then UserClient (id 3). DatabaseHelper (id 7) then builds AppDatabase
        // (id 8) and the temporary AppDatabase (id 9). The logged-in user provider (id 4) comes
        // last.
        switch (id) {
          // The cached object is the factory, not a worker. Each create() builds a new
          // RegisterFcmWorker from the context and parameters passed in, the Application and a
          // fresh NotificationRepository. The first worker created may therefore be what first
          // builds NotificationClient and Altazo.
          case 0: // com.altazo.app_common.services.RegisterFcmWorker_AssistedFactory 
          return (T) new RegisterFcmWorker_AssistedFactory() {
            @Override
            public RegisterFcmWorker create(Context context, WorkerParameters params) {
              return new RegisterFcmWorker(context, params, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.notificationRepository());
            }
          };

          case 1: // com.altazo.app_common.network.NotificationClient 
          // Depends on Altazo (id 2), which is built first if no one has requested it yet.
          return (T) PersistenceModule_ProvideNotificationClientFactory.provideNotificationClient(singletonCImpl.provideAltazoProvider.get());

          case 2: // com.altazo.sdk.Altazo 
          // Takes no arguments, so the single Altazo instance does not depend on the Application
          // or any module state.
          return (T) PersistenceModule_ProvideAltazoFactory.provideAltazo();

          case 3: // com.altazo.app_common.network.UserClient 
          return (T) PersistenceModule_ProvideUserClientFactory.provideUserClient(singletonCImpl.provideAltazoProvider.get());

          case 4: // com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider 
          // Takes no arguments, so building the logged-in user provider never triggers Altazo, the
          // databases or any client. It is the most widely shared singleton here: nearly every
          // repository helper and ViewModel receives this same instance.
          return (T) PersistenceModule_ProvideLoggedInUserProviderFactory.provideLoggedInUserProvider();

          case 5: // com.altazo.app_common.repository.user.AccountRepository 
          return (T) PersistenceModule_ProvideAccountRepositoryFactory.provideAccountRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAccountClientProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());

          case 6: // com.altazo.app_common.network.AccountClient 
          // AccountClient needs UserClient (id 3). Both share the same Altazo instance.
          return (T) PersistenceModule_ProvideAccountClientFactory.provideAccountClient(singletonCImpl.provideAltazoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserClientProvider.get());

          // Argument order builds the id 8 database before the id 9 one. If building either
          // throws, DatabaseHelper is not cached and the next get() starts over. A database that
          // was already built stays cached in its own DoubleCheck and is reused on that retry.
          case 7: // com.altazo.app_common.persistence.DatabaseHelper 
          return (T) PersistenceModule_ProvideDatabaseHelperFactory.provideDatabaseHelper(singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideTempDatabaseProvider.get());

          case 8: // com.altazo.app_common.persistence.AppDatabase 
          return (T) PersistenceModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // com.altazo.app_common.persistence.AppDatabase (temporary) 
          return (T) PersistenceModule_ProvideTempDatabaseFactory.provideTempDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Trace of a first ChatClient request with nothing built yet: Altazo (id 2) is created,
          // then ApplicationRepository (id 11). That repository builds ApplicationClient (id 12,
          // reusing the same Altazo) and EnvironmentRepository (id 13), then reads the
          // Application. Counting ChatClient itself, one request leaves five cached singletons.
          case 10: // com.altazo.app_common.network.ChatClient 
          return (T) PersistenceModule_ProvideChatClientFactory.provideChatClient(singletonCImpl.provideAltazoProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get());

          case 11: // com.altazo.app_common.repository.application.ApplicationRepository 
          return (T) PersistenceModule_ProvideApplicationRepositoryFactory.provideApplicationRepository(singletonCImpl.provideApplicationClientProvider.get(), singletonCImpl.provideEnvironmentRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 12: // com.altazo.app_common.network.ApplicationClient 
          return (T) PersistenceModule_ProvideApplicationClientFactory.provideApplicationClient(singletonCImpl.provideAltazoProvider.get());

          // Needs only the Application. ApplicationRepository and ContentRepository read this one
          // instance, as do the ChatRepository, ActivityRepository and CustomListRepository built
          // at ViewModel level. GroupManagementViewModel and InfluencerManagementViewModel also
          // take it directly.
          case 13: // com.altazo.common.compose.repository.environment.EnvironmentRepository 
          return (T) PersistenceModule_ProvideEnvironmentRepositoryFactory.provideEnvironmentRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Comes from ContentRepositoryModule rather than PersistenceModule. On a first request
          // with nothing built, ContentClient (id 15) is created first, reading the Application
          // and then building Altazo. EnvironmentRepository (id 13) follows, then the logged-in
          // user provider (id 4). Later requests return the same ContentRepository.
          case 14: // com.altazo.app_common.repository.content.ContentRepository 
          return (T) ContentRepositoryModule_ProvideContentRepositoryFactory.provideContentRepository(singletonCImpl.provideContentClientProvider.get(), singletonCImpl.provideEnvironmentRepositoryProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());

          case 15: // com.altazo.app_common.network.ContentClient 
          return (T) PersistenceModule_ProvideContentClientFactory.provideContentClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAltazoProvider.get());

          case 16: // com.altazo.app_common.network.RetailerClient 
          return (T) PersistenceModule_ProvideRetailerClientFactory.provideRetailerClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAltazoProvider.get());

          case 17: // com.altazo.app_common.network.CommentClient 
          return (T) PersistenceModule_ProvideCommentClientFactory.provideCommentClient(singletonCImpl.provideAltazoProvider.get());

          case 18: // com.altazo.app_common.network.ActivityClient 
          return (T) PersistenceModule_ProvideActivityClientFactory.provideActivityClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAltazoProvider.get());

          case 19: // com.altazo.common.compose.network.AdClient 
          return (T) PersistenceModule_ProvideAdClientFactory.provideAdClient(singletonCImpl.provideAltazoProvider.get());

          case 20: // com.altazo.app_common.network.ReservableClient 
          return (T) PersistenceModule_ProvideReservationClientFactory.provideReservationClient(singletonCImpl.provideAltazoProvider.get());

          // Built from ApplicationRepository alone and cached, so each ContentBrowseViewModel
          // receives this same explore provider.
          case 21: // com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider 
          return (T) UniversalExploreModule_ProvideUniversalExploreProviderFactory.provideUniversalExploreProvider(singletonCImpl.provideApplicationRepositoryProvider.get());

          case 22: // com.altazo.app_common.network.CustomListClient 
          // Argument order is Altazo, Application, ContentClient. The ContentClient passed here is
          // the same singleton that ContentRepository uses.
          return (T) PersistenceModule_ProvideCustomListClientFactory.provideCustomListClient(singletonCImpl.provideAltazoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideContentClientProvider.get());

          case 23: // com.google.gson.Gson 
          // Gson is obtained from the Altazo instance rather than built directly, so every Gson
          // user in the graph shares whatever configuration Altazo gives it.
          return (T) PersistenceModule_ProvideGsonFactory.provideGson(singletonCImpl.provideAltazoProvider.get());

          // Takes no arguments, so the file authority depends on neither the Application nor
          // Altazo. ImageDownloadRespository pairs it with the Application at ViewModel level.
          case 24: // com.altazo.views.repository.image.IFileAuthority 
          return (T) UniversalExploreModule_ProvideFileAuthorityFactory.provideFileAuthority();

          case 25: // com.altazo.app_common.network.ConnectionClient 
          return (T) PersistenceModule_ProvideConnectionClientFactory.provideConnectionClient(singletonCImpl.provideAltazoProvider.get());

          case 26: // com.altazo.app_common.network.RankingClient 
          return (T) PersistenceModule_ProvideRankingClientFactory.provideRankingClient(singletonCImpl.provideAltazoProvider.get());

          case 27: // com.altazo.common.compose.network.LocationClient 
          return (T) PersistenceModule_ProvideLocationClientFactory.provideLocationClient(singletonCImpl.provideAltazoProvider.get());

          // On a first PurchaseRepository request, arguments are built left to right:
          // ApplicationRepository (id 11, with its chain), PurchaseClient (id 29), DatabaseHelper
          // (id 7, building both databases), then the logged-in user provider (id 4). Nine
          // ViewModel cases take this cached repository.
          case 28: // com.altazo.app_common.repository.purchase.PurchaseRepository 
          return (T) PersistenceModule_ProvidePurchaseRepositoryFactory.providePurchaseRepository(singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.providePurchaseClientProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());

          case 29: // com.altazo.app_common.network.PurchaseClient 
          return (T) PersistenceModule_ProvidePurchaseClientFactory.providePurchaseClient(singletonCImpl.provideAltazoProvider.get());

          // Reached only for an id outside 0 to 29. Every id assigned in initialize() has a case,
          // so this fires only if a provider is given an id whose case was never written.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs nothing beyond the singleton reference. build() may be called repeatedly, and each call
   * yields an independent retained component.
   */
  private static final class ActivityRetainedCBuilder implements NeverAloneApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public NeverAloneApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Sits between the singleton and each activity. Activity components built from it, and the
   * ViewModelCBuilders they hand out, keep a reference to this one instance. Anything cached here
   * is therefore shared by every activity component built from it.
   */
  private static final class ActivityRetainedCImpl extends NeverAloneApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize(), so getActivityRetainedLifecycle() returns one
     * lifecycle object for the whole life of this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // initialize() only wraps the provider. No lifecycle object exists until
      // getActivityRetainedLifecycle() is first called.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Returns a new ActivityCBuilder on each call. activity(...) must be given a non-null Activity
     * before that builder's build() succeeds.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id scheme as the singleton level, but with a single case. Id 0 builds the retained
     * lifecycle, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The static call takes no inputs. The DoubleCheck wrapper in initialize() is what
          // limits the result to one lifecycle per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * build() throws IllegalStateException if service(...) was never called, and service(...) itself
   * throws NullPointerException on a null argument.
   */
  private static final class ServiceCBuilder implements NeverAloneApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public NeverAloneApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only the singleton reference and declares no methods besides its constructor.
   */
  private static final class ServiceCImpl extends NeverAloneApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Same two-step contract as the other child builders: a non-null Activity must be set before
   * build(). build() then creates an ActivityCImpl tied to this builder's retained component.
   */
  private static final class ActivityCBuilder implements NeverAloneApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public NeverAloneApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It stores the singleton and retained parents but not the Activity
   * itself. Everything it hands out either comes from those parents or is built new on each call.
   */
  private static final class ActivityCImpl extends NeverAloneApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so this call sets no fields on MainActivity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Builds a new InternalFactoryFactory on every call, pairing the ViewModel key set with a
     * fresh ViewModelCBuilder. That builder carries only the singleton and retained components, so
     * ViewModels created through it cannot reach this activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Fully qualified names of the 77 ViewModels this graph can build. A ViewModel is treated as a
     * Hilt ViewModel only if its name appears here. A name listed here but absent from
     * getHiltViewModelMap() makes creation of that ViewModel fail.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Rebuilt on every call from 77 key factories listed alphabetically by ViewModel name.
      // ImmutableSet.of keeps that order and silently drops a repeated string instead of failing.
      return ImmutableSet.<String>of(AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentBrowseTabsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentBrowseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConversationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreatePostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FriendsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LandingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LeaderboardListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MembersListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RatingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TicketListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ToSViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WalletViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WelcomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WhoAreYouViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WorldListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a builder over the same two parents as the one inside
     * getHiltInternalFactoryFactory(). The caller must still set both the SavedStateHandle and the
     * ViewModelLifecycle before calling build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call yields a new FragmentCBuilder that also keeps this activity component, so fragment
     * components can forward ViewModel factory requests back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built this way attach directly to the activity. Views inside fragments go through
     * viewWithFragmentComponentBuilder() on the fragment component instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Requires a Fragment before build(). A missing value makes build() throw IllegalStateException,
   * and a null passed to fragment(...) throws NullPointerException.
   */
  private static final class FragmentCBuilder implements NeverAloneApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public NeverAloneApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component holding all three parents. It does not store the Fragment passed in,
   * and its only method besides the builder accessor forwards to the activity component.
   */
  private static final class FragmentCImpl extends NeverAloneApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Forwards to the host activity's component, so a fragment's ViewModels use the same key set
     * and the same retained component as the activity's own ViewModels.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along with all three parents. That extra reference is what
     * separates a view-with-fragment component from a plain view component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Requires a non-null View before build(), then creates a component linked to the fragment as
   * well as to the activity.
   */
  private static final class ViewWithFragmentCBuilder implements NeverAloneApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NeverAloneApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds four parent references and declares nothing else.
   */
  private static final class ViewWithFragmentCImpl extends NeverAloneApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Same View requirement as the fragment variant, but the resulting component links only to the
   * activity and its parents.
   */
  private static final class ViewCBuilder implements NeverAloneApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NeverAloneApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds three parent references and declares nothing else.
   */
  private static final class ViewCImpl extends NeverAloneApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Both setters must be called before build(). build() checks the SavedStateHandle first and the
   * ViewModelLifecycle second, throwing IllegalStateException for the first one missing. Each
   * setter throws NullPointerException on a null argument.
   */
  private static final class ViewModelCBuilder implements NeverAloneApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public NeverAloneApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Created per build() around one SavedStateHandle. The six helper providers wrapped in
   * DoubleCheck are cached within one ViewModelCImpl. The private repository and client methods
   * below build new objects on every call, so two arguments of one constructor can be distinct
   * repositories.
   */
  private static final class ViewModelCImpl extends NeverAloneApplication_HiltComponents.ViewModelC {
    /**
     * Passed unchanged to every ViewModel constructor that asks for a SavedStateHandle, so all
     * ViewModels built through one ViewModelCImpl would share the same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

    private Provider<AdCarouselViewModel> adCarouselViewModelProvider;

    private Provider<BadgesEarnedViewModel> badgesEarnedViewModelProvider;

    private Provider<BaseComponentViewModel> baseComponentViewModelProvider;

    private Provider<BottomAlertDialogViewModel> bottomAlertDialogViewModelProvider;

    private Provider<ChatsListViewModel> chatsListViewModelProvider;

    private Provider<CommentsListViewModel> commentsListViewModelProvider;

    private Provider<ContentBrowseTabsViewModel> contentBrowseTabsViewModelProvider;

    private Provider<ContentBrowseViewModel> contentBrowseViewModelProvider;

    private Provider<ContentDetailsViewModel> contentDetailsViewModelProvider;

    private Provider<ContentInterestsViewModel> contentInterestsViewModelProvider;

    private Provider<ContentSelectionViewModel> contentSelectionViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    private Provider<CreatePostViewModel> createPostViewModelProvider;

    private Provider<CustomListManagementViewModel> customListManagementViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<EmailAndPhoneEntryViewModel> emailAndPhoneEntryViewModelProvider;

    private Provider<EmailEntryViewModel> emailEntryViewModelProvider;

    private Provider<EventSearchViewModel> eventSearchViewModelProvider;

    private Provider<FeedListViewModel> feedListViewModelProvider;

    private Provider<FollowerFollowingViewModel> followerFollowingViewModelProvider;

    private Provider<FriendsListViewModel> friendsListViewModelProvider;

    private Provider<FullScreenMediaViewModel> fullScreenMediaViewModelProvider;

    private Provider<GroupManagementViewModel> groupManagementViewModelProvider;

    private Provider<GuestLogoutViewModel> guestLogoutViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InfluencerManagementViewModel> influencerManagementViewModelProvider;

    private Provider<InterestsFilterViewModel> interestsFilterViewModelProvider;

    private Provider<InternalBrowserViewModel> internalBrowserViewModelProvider;

    private Provider<LandingViewModel> landingViewModelProvider;

    private Provider<LeaderboardListViewModel> leaderboardListViewModelProvider;

    private Provider<LeaderboardViewModel> leaderboardViewModelProvider;

    private Provider<LiveStreamCreationSettingsViewModel> liveStreamCreationSettingsViewModelProvider;

    private Provider<LiveStreamListViewModel> liveStreamListViewModelProvider;

    private Provider<LiveStreamViewModel> liveStreamViewModelProvider;

    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;

    private Provider<LocationSelectionViewModel> locationSelectionViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MarketplaceSearchViewModel> marketplaceSearchViewModelProvider;

    private Provider<MembersListViewModel> membersListViewModelProvider;

    private Provider<MineFeedListViewModel> mineFeedListViewModelProvider;

    private Provider<ModalBottomSheetViewModel> modalBottomSheetViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<NotificationListViewModel> notificationListViewModelProvider;

    private Provider<OfferDetailViewModel> offerDetailViewModelProvider;

    private Provider<OnboardingVerificationViewModel> onboardingVerificationViewModelProvider;

    private Provider<PaymentMethodManagementViewModel> paymentMethodManagementViewModelProvider;

    private Provider<PaymentMethodsViewModel> paymentMethodsViewModelProvider;

    private Provider<PeopleSearchViewModel> peopleSearchViewModelProvider;

    private Provider<PhoneEntryViewModel> phoneEntryViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * A helper binding rather than a ViewModel. Id 7 is wrapped in DoubleCheck and only its first
     * get() builds the provider. CommentsListViewModel and RatingViewModel built through the same
     * ViewModelCImpl would therefore receive the same IContentProvider.
     */
    private Provider<IContentProvider> provideContentProvider;

    private Provider<CustomListCategoryProvider> provideCustomListCategoryProvider;

    private Provider<IInterstitialProvider> provideInterstitialProvider;

    private Provider<MoreGridItemProvider> provideMoreGridItemProvider;

    private Provider<IStringResourceProvider> provideStringResourceProvider;

    private Provider<IIdentityTagsProvider> provideTagsProvider;

    private Provider<PurchaseItemCardCellViewModel> purchaseItemCardCellViewModelProvider;

    private Provider<PurchaseItemDetailViewModel> purchaseItemDetailViewModelProvider;

    private Provider<PurchaseOrderDetailViewModel> purchaseOrderDetailViewModelProvider;

    private Provider<PurchasesListViewModel> purchasesListViewModelProvider;

    private Provider<QuizQuestionViewModel> quizQuestionViewModelProvider;

    private Provider<RatingViewModel> ratingViewModelProvider;

    private Provider<ReservationsListViewModel> reservationsListViewModelProvider;

    private Provider<RetailerLocationDetailViewModel> retailerLocationDetailViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<SelectInterestsViewModel> selectInterestsViewModelProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscriptionsListViewModel> subscriptionsListViewModelProvider;

    private Provider<TeamContentDetailViewModel> teamContentDetailViewModelProvider;

    private Provider<TicketListViewModel> ticketListViewModelProvider;

    private Provider<ToSViewModel> toSViewModelProvider;

    private Provider<TopicDetailViewModel> topicDetailViewModelProvider;

    private Provider<UpgradeAccountNeededViewModel> upgradeAccountNeededViewModelProvider;

    private Provider<UpgradeYourAccountViewModel> upgradeYourAccountViewModelProvider;

    private Provider<UserSelectionViewModel> userSelectionViewModelProvider;

    private Provider<WalletOffersListViewModel> walletOffersListViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<WhoAreYouViewModel> whoAreYouViewModelProvider;

    private Provider<WorldListViewModel> worldListViewModelProvider;

    /**
     * Stores the SavedStateHandle before initialize() runs. Fields are read only when a
     * SwitchingProvider's get() executes, so no ViewModel or repository is built during
     * construction.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * New on every call, built from three singletons: ChatClient (which may first build the
     * ApplicationRepository chain), the logged-in user provider and EnvironmentRepository.
     * ContentBrowseViewModel, MarketplaceSearchViewModel and the other callers each get a
     * repository of their own over those shared pieces.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(singletonCImpl.provideChatClientProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideEnvironmentRepositoryProvider.get());
    }

    /**
     * New on every call, combining the shared ActivityClient, ContentRepository and
     * EnvironmentRepository. ContentBrowseViewModel and MarketplaceSearchViewModel, for example,
     * each call this once and so each hold exactly one ActivityRepository.
     */
    private ActivityRepository activityRepository() {
      return new ActivityRepository(singletonCImpl.provideActivityClientProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideEnvironmentRepositoryProvider.get());
    }

    /**
     * Wraps the shared CommentClient in a new CommentRepository per call. It is used by the
     * comments list, content detail, post detail and retailer location screens.
     */
    private CommentRepository commentRepository() {
      return new CommentRepository(singletonCImpl.provideCommentClientProvider.get());
    }

    /**
     * Wraps the shared AdClient in a new AdRepository on each call. Thirteen ViewModel cases call
     * it, each exactly once.
     */
    private AdRepository adRepository() {
      return new AdRepository(singletonCImpl.provideAdClientProvider.get());
    }

    /**
     * Each OfferRepository gets its own new OfferClient (built on the shared Altazo) but the
     * singleton ReservableClient.
     */
    private OfferRepository offerRepository() {
      // OfferDetailViewModel calls this twice, once directly and once through
      // defaultOfferProvider(). It therefore holds two OfferRepository objects with two separate
      // OfferClients, while both share the same ReservableClient and logged-in user provider.
      return new OfferRepository(offerClient(), singletonCImpl.provideReservationClientProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());
    }

    private RetailerRepository retailerRepository() {
      // New per call over the shared RetailerClient. ContentBrowse, LocationSelection and
      // MarketplaceSearch reach it directly, and IContentProvider (id 7) and
      // DefaultRetailerLocationProvider reach it indirectly.
      return new RetailerRepository(singletonCImpl.provideRetailerClientProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());
    }

    private CustomListRepository customListRepository() {
      // CustomListManagementViewModel (id 19) calls this directly and then, on first use, through
      // the CustomListCategoryProvider helper (id 15), which calls it again. That ViewModel
      // therefore works with two CustomListRepository instances over one CustomListClient and one
      // ContentRepository.
      return new CustomListRepository(singletonCImpl.provideCustomListClientProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideEnvironmentRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get());
    }

    private UserRepository userRepository() {
      // New per call over the shared UserClient and logged-in user provider. Eight ViewModel cases
      // ask for it, from account settings to user selection.
      return new UserRepository(singletonCImpl.provideUserClientProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());
    }

    private ReadyPlayerMeRepository readyPlayerMeRepository() {
      // Builds a new client and a new repository on every call. Only EditProfileViewModel and
      // WhoAreYouViewModel use it.
      return new ReadyPlayerMeRepository(readyPlayerMeClient());
    }

    private ImageDownloadRespository imageDownloadRespository() {
      // Pairs the Application with the cached IFileAuthority. The same two ViewModels that use
      // readyPlayerMeRepository() also take this, and each gets its own instance.
      return new ImageDownloadRespository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideFileAuthorityProvider.get());
    }

    private AchievementRepository achievementRepository() {
      // Each call builds a new AchievementClient and AchievementRepository. ContentBrowseViewModel
      // is the only caller.
      return new AchievementRepository(achievementClient());
    }

    private RankingRepository rankingRepository() {
      // Shared RankingClient with a new RankingRepository per call. It is used by both leaderboard
      // ViewModels and by ProfileViewModel.
      return new RankingRepository(singletonCImpl.provideRankingClientProvider.get());
    }

    private ConnectionRepository connectionRepository() {
      // Shared ConnectionClient with a new repository per call. It is used by the
      // FollowerFollowing, FriendsList, MembersList and Profile ViewModels.
      return new ConnectionRepository(singletonCImpl.provideConnectionClientProvider.get());
    }

    private AssetRepository assetRepository() {
      // Builds a new AssetClient and a new repository per call. TopicDetailViewModel is the only
      // caller.
      return new AssetRepository(assetClient(), singletonCImpl.provideLoggedInUserProvider.get());
    }

    private LiveStreamRepository liveStreamRepository() {
      // Builds a new LiveStreamClient and repository per call, also given the shared
      // ApplicationRepository. It is used by the three live-stream ViewModels and by
      // MainViewModel.
      return new LiveStreamRepository(liveStreamClient(), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get());
    }

    private LocationRepository locationRepository() {
      // Shared LocationClient with a new repository per call. LocationSearchViewModel is the only
      // caller.
      return new LocationRepository(singletonCImpl.provideLocationClientProvider.get());
    }

    private GameRepository gameRepository() {
      // Builds a new GameClient and repository per call. QuizQuestionViewModel is the only caller.
      return new GameRepository(gameClient());
    }

    private DefaultOfferProvider defaultOfferProvider() {
      // Wraps a new OfferRepository, which in turn builds a new OfferClient. Only
      // OfferDetailViewModel uses this provider.
      return new DefaultOfferProvider(offerRepository());
    }

    private DefaultRetailerLocationProvider defaultRetailerLocationProvider() {
      // Wraps a new RetailerRepository. RetailerLocationDetailViewModel is its only caller, and it
      // also receives a separate OfferRepository directly.
      return new DefaultRetailerLocationProvider(retailerRepository());
    }

    /**
     * Unlike the singleton clients, AchievementClient, OfferClient, ReadyPlayerMeClient,
     * LiveStreamClient, GameClient and AssetClient are built new on every call. They still share
     * the one Altazo instance.
     */
    private AchievementClient achievementClient() {
      return new AchievementClient(singletonCImpl.provideAltazoProvider.get());
    }

    private OfferClient offerClient() {
      return new OfferClient(singletonCImpl.provideAltazoProvider.get());
    }

    private ReadyPlayerMeClient readyPlayerMeClient() {
      return new ReadyPlayerMeClient(singletonCImpl.provideAltazoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    private ReservationCheckInterstitialProvider reservationCheckInterstitialProvider() {
      // Reached only through the interstitial helper (id 11), which passes the result to
      // UtilityModule and caches that per ViewModelCImpl. It reads the shared
      // ApplicationRepository.
      return new ReservationCheckInterstitialProvider(singletonCImpl.provideApplicationRepositoryProvider.get());
    }

    private LiveStreamClient liveStreamClient() {
      // Like ReadyPlayerMeClient, this client takes the Application as well as Altazo.
      return new LiveStreamClient(singletonCImpl.provideAltazoProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    private GameClient gameClient() {
      return new GameClient(singletonCImpl.provideAltazoProvider.get());
    }

    private AssetClient assetClient() {
      // The only client here whose constructor receives the logged-in user provider.
      // assetRepository() passes that same provider to the repository as well.
      return new AssetClient(singletonCImpl.provideAltazoProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 81 cover 76 ViewModels plus the six helpers. Ids are assigned in alphabetical
      // order of the ViewModel names, with each helper id placed just after the first ViewModel
      // that uses it. Id 82 is EmailAndPhoneEntryViewModel, added after them.
      this.accountSettingsViewModelProvider = new SwitchingProvider<AccountSettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adCarouselViewModelProvider = new SwitchingProvider<AdCarouselViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.badgesEarnedViewModelProvider = new SwitchingProvider<BadgesEarnedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.baseComponentViewModelProvider = new SwitchingProvider<BaseComponentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bottomAlertDialogViewModelProvider = new SwitchingProvider<BottomAlertDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatsListViewModelProvider = new SwitchingProvider<ChatsListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      // Assigned before CommentsListViewModel's provider (id 6) even though its own id is 7.
      // Assignment order has no effect because get() resolves fields lazily, but the id on each
      // line must match its case in get().
      this.provideContentProvider = DoubleCheck.provider(new SwitchingProvider<IContentProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.commentsListViewModelProvider = new SwitchingProvider<CommentsListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contentBrowseTabsViewModelProvider = new SwitchingProvider<ContentBrowseTabsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.provideStringResourceProvider = DoubleCheck.provider(new SwitchingProvider<IStringResourceProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.provideInterstitialProvider = DoubleCheck.provider(new SwitchingProvider<IInterstitialProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.contentBrowseViewModelProvider = new SwitchingProvider<ContentBrowseViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.contentDetailsViewModelProvider = new SwitchingProvider<ContentDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.provideTagsProvider = DoubleCheck.provider(new SwitchingProvider<IIdentityTagsProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.provideCustomListCategoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomListCategoryProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.contentInterestsViewModelProvider = new SwitchingProvider<ContentInterestsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.contentSelectionViewModelProvider = new SwitchingProvider<ContentSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.conversationViewModelProvider = new SwitchingProvider<ConversationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.createPostViewModelProvider = new SwitchingProvider<CreatePostViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.customListManagementViewModelProvider = new SwitchingProvider<CustomListManagementViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.editProfileViewModelProvider = new SwitchingProvider<EditProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      // Sits among the alphabetical fields though its id is the last one. This field, case 82 in
      // get() and the map entry for EmailAndPhoneEntryViewModel must all agree for that ViewModel
      // to be created.
      this.emailAndPhoneEntryViewModelProvider = new SwitchingProvider<EmailAndPhoneEntryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
      this.emailEntryViewModelProvider = new SwitchingProvider<EmailEntryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.eventSearchViewModelProvider = new SwitchingProvider<EventSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.feedListViewModelProvider = new SwitchingProvider<FeedListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.followerFollowingViewModelProvider = new SwitchingProvider<FollowerFollowingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.friendsListViewModelProvider = new SwitchingProvider<FriendsListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.fullScreenMediaViewModelProvider = new SwitchingProvider<FullScreenMediaViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.groupManagementViewModelProvider = new SwitchingProvider<GroupManagementViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.guestLogoutViewModelProvider = new SwitchingProvider<GuestLogoutViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.influencerManagementViewModelProvider = new SwitchingProvider<InfluencerManagementViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.interestsFilterViewModelProvider = new SwitchingProvider<InterestsFilterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.internalBrowserViewModelProvider = new SwitchingProvider<InternalBrowserViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.landingViewModelProvider = new SwitchingProvider<LandingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.leaderboardListViewModelProvider = new SwitchingProvider<LeaderboardListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.leaderboardViewModelProvider = new SwitchingProvider<LeaderboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.liveStreamCreationSettingsViewModelProvider = new SwitchingProvider<LiveStreamCreationSettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.liveStreamListViewModelProvider = new SwitchingProvider<LiveStreamListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.liveStreamViewModelProvider = new SwitchingProvider<LiveStreamViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.locationSearchViewModelProvider = new SwitchingProvider<LocationSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.locationSelectionViewModelProvider = new SwitchingProvider<LocationSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.marketplaceSearchViewModelProvider = new SwitchingProvider<MarketplaceSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.membersListViewModelProvider = new SwitchingProvider<MembersListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.mineFeedListViewModelProvider = new SwitchingProvider<MineFeedListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.modalBottomSheetViewModelProvider = new SwitchingProvider<ModalBottomSheetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.provideMoreGridItemProvider = DoubleCheck.provider(new SwitchingProvider<MoreGridItemProvider>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47));
      this.moreViewModelProvider = new SwitchingProvider<MoreViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.notificationListViewModelProvider = new SwitchingProvider<NotificationListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.offerDetailViewModelProvider = new SwitchingProvider<OfferDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.onboardingVerificationViewModelProvider = new SwitchingProvider<OnboardingVerificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.paymentMethodManagementViewModelProvider = new SwitchingProvider<PaymentMethodManagementViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.paymentMethodsViewModelProvider = new SwitchingProvider<PaymentMethodsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.peopleSearchViewModelProvider = new SwitchingProvider<PeopleSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.phoneEntryViewModelProvider = new SwitchingProvider<PhoneEntryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.postDetailViewModelProvider = new SwitchingProvider<PostDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.purchaseItemCardCellViewModelProvider = new SwitchingProvider<PurchaseItemCardCellViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.purchaseItemDetailViewModelProvider = new SwitchingProvider<PurchaseItemDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.purchaseOrderDetailViewModelProvider = new SwitchingProvider<PurchaseOrderDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.purchasesListViewModelProvider = new SwitchingProvider<PurchasesListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.quizQuestionViewModelProvider = new SwitchingProvider<QuizQuestionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.ratingViewModelProvider = new SwitchingProvider<RatingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.reservationsListViewModelProvider = new SwitchingProvider<ReservationsListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.retailerLocationDetailViewModelProvider = new SwitchingProvider<RetailerLocationDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.scheduleViewModelProvider = new SwitchingProvider<ScheduleViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.selectInterestsViewModelProvider = new SwitchingProvider<SelectInterestsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.shoppingCartViewModelProvider = new SwitchingProvider<ShoppingCartViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.subscriptionsListViewModelProvider = new SwitchingProvider<SubscriptionsListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.teamContentDetailViewModelProvider = new SwitchingProvider<TeamContentDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.ticketListViewModelProvider = new SwitchingProvider<TicketListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.toSViewModelProvider = new SwitchingProvider<ToSViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.topicDetailViewModelProvider = new SwitchingProvider<TopicDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      this.upgradeAccountNeededViewModelProvider = new SwitchingProvider<UpgradeAccountNeededViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
      this.upgradeYourAccountViewModelProvider = new SwitchingProvider<UpgradeYourAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      this.userSelectionViewModelProvider = new SwitchingProvider<UserSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
      this.walletOffersListViewModelProvider = new SwitchingProvider<WalletOffersListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
      this.walletViewModelProvider = new SwitchingProvider<WalletViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
      this.welcomeViewModelProvider = new SwitchingProvider<WelcomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
      this.whoAreYouViewModelProvider = new SwitchingProvider<WhoAreYouViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      this.worldListViewModelProvider = new SwitchingProvider<WorldListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
    }

    /**
     * Rebuilt on every call. Each key is a literal class name that must equal the string returned
     * by the matching key factory in getViewModelKeys(). ImmutableMap.Builder.build() throws
     * IllegalArgumentException if two entries share a key, so a copied line with an unchanged name
     * fails on first use.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size 77 is only a capacity hint. It matches 83 ids (0 to 82) minus the six
      // helper ids 7, 10, 11, 14, 15 and 47. Adding a ViewModel without raising it still works.
      // The raw Provider casts are needed because a Provider of a concrete ViewModel is not a
      // Provider<ViewModel> under Java's invariant generics.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(77).put("com.altazo.views.ui.account.AccountSettingsViewModel", ((Provider) accountSettingsViewModelProvider)).put("com.altazo.common.compose.ui.ads.carousel.AdCarouselViewModel", ((Provider) adCarouselViewModelProvider)).put("com.altazo.views.ui.achievements.BadgesEarnedViewModel", ((Provider) badgesEarnedViewModelProvider)).put("com.altazo.common.compose.BaseComponentViewModel", ((Provider) baseComponentViewModelProvider)).put("com.altazo.views.ui.dialog.BottomAlertDialogViewModel", ((Provider) bottomAlertDialogViewModelProvider)).put("com.altazo.views.ui.chat.ChatsListViewModel", ((Provider) chatsListViewModelProvider)).put("com.altazo.views.ui.comment.CommentsListViewModel", ((Provider) commentsListViewModelProvider)).put("com.altazo.views.ui.content.ContentBrowseTabsViewModel", ((Provider) contentBrowseTabsViewModelProvider)).put("com.altazo.views.ui.content.ContentBrowseViewModel", ((Provider) contentBrowseViewModelProvider)).put("com.altazo.views.ui.content_detail.ContentDetailsViewModel", ((Provider) contentDetailsViewModelProvider)).put("com.altazo.views.ui.interests.ContentInterestsViewModel", ((Provider) contentInterestsViewModelProvider)).put("com.altazo.views.ui.content.selection.ContentSelectionViewModel", ((Provider) contentSelectionViewModelProvider)).put("com.altazo.views.ui.chat.ConversationViewModel", ((Provider) conversationViewModelProvider)).put("com.altazo.views.ui.post.CreatePostViewModel", ((Provider) createPostViewModelProvider)).put("com.altazo.views.ui.custom_list.CustomListManagementViewModel", ((Provider) customListManagementViewModelProvider)).put("com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel", ((Provider) editProfileViewModelProvider)).put("com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel", ((Provider) emailAndPhoneEntryViewModelProvider)).put("com.altazo.views.ui.onboarding.EmailEntryViewModel", ((Provider) emailEntryViewModelProvider)).put("com.altazo.views.ui.events.search.EventSearchViewModel", ((Provider) eventSearchViewModelProvider)).put("com.altazo.views.ui.feed.FeedListViewModel", ((Provider) feedListViewModelProvider)).put("com.altazo.views.ui.follow.FollowerFollowingViewModel", ((Provider) followerFollowingViewModelProvider)).put("com.altazo.views.ui.friend.FriendsListViewModel", ((Provider) friendsListViewModelProvider)).put("com.altazo.views.ui.media.FullScreenMediaViewModel", ((Provider) fullScreenMediaViewModelProvider)).put("com.altazo.views.ui.groups.GroupManagementViewModel", ((Provider) groupManagementViewModelProvider)).put("com.altazo.views.ui.guestlogout.GuestLogoutViewModel", ((Provider) guestLogoutViewModelProvider)).put("com.altazo.views.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.altazo.views.ui.influencers.InfluencerManagementViewModel", ((Provider) influencerManagementViewModelProvider)).put("com.altazo.views.ui.filter.interests.InterestsFilterViewModel", ((Provider) interestsFilterViewModelProvider)).put("com.altazo.app_common.ui.InternalBrowserViewModel", ((Provider) internalBrowserViewModelProvider)).put("com.altazo.views.ui.onboarding.LandingViewModel", ((Provider) landingViewModelProvider)).put("com.altazo.views.ui.leaderboard.LeaderboardListViewModel", ((Provider) leaderboardListViewModelProvider)).put("com.altazo.views.ui.leaderboard.LeaderboardViewModel", ((Provider) leaderboardViewModelProvider)).put("com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel", ((Provider) liveStreamCreationSettingsViewModelProvider)).put("com.altazo.views.ui.livestream.LiveStreamListViewModel", ((Provider) liveStreamListViewModelProvider)).put("com.altazo.views.ui.livestream.LiveStreamViewModel", ((Provider) liveStreamViewModelProvider)).put("com.altazo.views.ui.filter.location.LocationSearchViewModel", ((Provider) locationSearchViewModelProvider)).put("com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel", ((Provider) locationSelectionViewModelProvider)).put("com.altazo.views.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel", ((Provider) marketplaceSearchViewModelProvider)).put("com.altazo.views.ui.members.MembersListViewModel", ((Provider) membersListViewModelProvider)).put("com.altazo.views.ui.feed.MineFeedListViewModel", ((Provider) mineFeedListViewModelProvider)).put("com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel", ((Provider) modalBottomSheetViewModelProvider)).put("com.altazo.views.ui.more.MoreViewModel", ((Provider) moreViewModelProvider)).put("com.altazo.views.ui.notifications.NotificationListViewModel", ((Provider) notificationListViewModelProvider)).put("com.altazo.views.ui.offer.OfferDetailViewModel", ((Provider) offerDetailViewModelProvider)).put("com.altazo.views.ui.onboarding.OnboardingVerificationViewModel", ((Provider) onboardingVerificationViewModelProvider)).put("com.altazo.views.ui.purchase.PaymentMethodManagementViewModel", ((Provider) paymentMethodManagementViewModelProvider)).put("com.altazo.views.ui.purchase.PaymentMethodsViewModel", ((Provider) paymentMethodsViewModelProvider)).put("com.altazo.views.ui.user.search.PeopleSearchViewModel", ((Provider) peopleSearchViewModelProvider)).put("com.altazo.views.ui.onboarding.PhoneEntryViewModel", ((Provider) phoneEntryViewModelProvider)).put("com.altazo.views.ui.post.PostDetailViewModel", ((Provider) postDetailViewModelProvider)).put("com.altazo.views.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel", ((Provider) purchaseItemCardCellViewModelProvider)).put("com.altazo.views.ui.purchase.PurchaseItemDetailViewModel", ((Provider) purchaseItemDetailViewModelProvider)).put("com.altazo.views.ui.purchase.PurchaseOrderDetailViewModel", ((Provider) purchaseOrderDetailViewModelProvider)).put("com.altazo.views.ui.purchase.PurchasesListViewModel", ((Provider) purchasesListViewModelProvider)).put("com.altazo.views.ui.quiz.QuizQuestionViewModel", ((Provider) quizQuestionViewModelProvider)).put("com.altazo.views.ui.rating.RatingViewModel", ((Provider) ratingViewModelProvider)).put("com.altazo.views.ui.purchase.ReservationsListViewModel", ((Provider) reservationsListViewModelProvider)).put("com.altazo.views.ui.retailer.RetailerLocationDetailViewModel", ((Provider) retailerLocationDetailViewModelProvider)).put("com.altazo.views.ui.schedule.ScheduleViewModel", ((Provider) scheduleViewModelProvider)).put("com.altazo.views.ui.onboarding.SelectInterestsViewModel", ((Provider) selectInterestsViewModelProvider)).put("com.altazo.views.ui.purchase.ShoppingCartViewModel", ((Provider) shoppingCartViewModelProvider)).put("com.altazo.views.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.altazo.views.ui.purchase.SubscriptionsListViewModel", ((Provider) subscriptionsListViewModelProvider)).put("com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel", ((Provider) teamContentDetailViewModelProvider)).put("com.altazo.views.ui.purchase.TicketListViewModel", ((Provider) ticketListViewModelProvider)).put("com.altazo.views.ui.onboarding.ToSViewModel", ((Provider) toSViewModelProvider)).put("com.altazo.views.ui.topic.TopicDetailViewModel", ((Provider) topicDetailViewModelProvider)).put("com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel", ((Provider) upgradeAccountNeededViewModelProvider)).put("com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel", ((Provider) upgradeYourAccountViewModelProvider)).put("com.altazo.views.ui.user.selection.UserSelectionViewModel", ((Provider) userSelectionViewModelProvider)).put("com.altazo.views.ui.purchase.WalletOffersListViewModel", ((Provider) walletOffersListViewModelProvider)).put("com.altazo.views.ui.purchase.WalletViewModel", ((Provider) walletViewModelProvider)).put("com.altazo.views.ui.onboarding.WelcomeViewModel", ((Provider) welcomeViewModelProvider)).put("com.altazo.views.ui.onboarding.WhoAreYouViewModel", ((Provider) whoAreYouViewModelProvider)).put("com.altazo.views.ui.activeworlds.WorldListViewModel", ((Provider) worldListViewModelProvider)).build();
    }

    /**
     * Same dispatch scheme as the singleton level, with access to all three enclosing components.
     * Ids 0 to 82 are valid, and each get() builds a new object unless the field holding it is
     * DoubleCheck-wrapped.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Gives each case access to the handle and repository helpers of the component that owns
       * this provider. Because each provider holds exactly one ViewModelCImpl, two ViewModelCImpls
       * never share cached helpers through it.
       */
      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments are evaluated left to right, so on a cold graph the first ViewModel built
        // decides which singletons come into existence, and in what order. Helper methods named in
        // arguments run once per occurrence, and their results are not kept between ViewModels.
        switch (id) {
          case 0: // com.altazo.views.ui.account.AccountSettingsViewModel 
          // On a cold graph, userRepository() builds Altazo, UserClient and the logged-in user
          // provider first. The AccountRepository chain then reuses those and adds only
          // AccountClient, DatabaseHelper and the two databases, eight singletons in all.
          return (T) new AccountSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.userRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideLoggedInUserProvider.get());

          case 1: // com.altazo.common.compose.ui.ads.carousel.AdCarouselViewModel 
          return (T) new AdCarouselViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.altazo.views.ui.achievements.BadgesEarnedViewModel 
          return (T) new BadgesEarnedViewModel(singletonCImpl.provideLoggedInUserProvider.get());

          case 3: // com.altazo.common.compose.BaseComponentViewModel 
          return (T) new BaseComponentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // com.altazo.views.ui.dialog.BottomAlertDialogViewModel 
          // Takes only the SavedStateHandle, so building it touches no singleton at all.
          return (T) new BottomAlertDialogViewModel(viewModelCImpl.savedStateHandle);

          case 5: // com.altazo.views.ui.chat.ChatsListViewModel 
          // chatRepository() runs first and, via ChatClient, may build the ApplicationRepository
          // chain. The ApplicationRepository argument that follows then returns the cached
          // instance, before DatabaseHelper brings in both databases.
          return (T) new ChatsListViewModel(viewModelCImpl.chatRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.savedStateHandle);

          case 6: // com.altazo.views.ui.comment.CommentsListViewModel 
          // The IContentProvider comes from the per-ViewModelCImpl helper (id 7). On first use it
          // builds a RetailerRepository, so this ViewModel indirectly owns one RetailerRepository
          // besides its new comment, activity and ad repositories.
          return (T) new CommentsListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideContentProvider.get(), viewModelCImpl.commentRepository(), viewModelCImpl.activityRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.adRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 7: // com.altazo.views.ui.content_detail.interfaces.IContentProvider 
          // Reads two singletons and builds one new RetailerRepository. Since id 7 is
          // DoubleCheck-wrapped, that RetailerRepository is created once per ViewModelCImpl.
          return (T) UtilityModule_ProvideContentProviderFactory.provideContentProvider(singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.retailerRepository());

          case 8: // com.altazo.views.ui.content.ContentBrowseTabsViewModel 
          return (T) new ContentBrowseTabsViewModel(singletonCImpl.provideLoggedInUserProvider.get());

          case 9: // com.altazo.views.ui.content.ContentBrowseViewModel 
          // Creates six new repositories (activity, achievement, chat, ad, offer, retailer) plus a
          // new IAdInfoProvider. Every client beneath them except AchievementClient and
          // OfferClient is a cached singleton. The interstitial helper also builds a
          // ReservationCheckInterstitialProvider on first use.
          return (T) new ContentBrowseViewModel(singletonCImpl.contentBrowseAdsInfoQualifierIAdInfoProvider(), viewModelCImpl.activityRepository(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.achievementRepository(), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.chatRepository(), viewModelCImpl.adRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.retailerRepository(), viewModelCImpl.provideStringResourceProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideUniversalExploreProvider.get(), viewModelCImpl.provideInterstitialProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 10: // com.altazo.app_common.ui.utility.IStringResourceProvider 
          return (T) UtilityModule_ProvideStringResourceProviderFactory.provideStringResourceProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 11: // com.altazo.views.ui.view_model.interfaces.IInterstitialProvider 
          // Wraps a new ReservationCheckInterstitialProvider through UtilityModule. The
          // DoubleCheck wrapper on id 11 keeps the result for this ViewModelCImpl.
          return (T) UtilityModule_ProvideInterstitialProviderFactory.provideInterstitialProvider(viewModelCImpl.reservationCheckInterstitialProvider());

          case 12: // com.altazo.views.ui.content_detail.ContentDetailsViewModel 
          // Fourteen arguments, including the content-detail ad provider and a new
          // CustomListRepository. ContentDetailsViewModel shares the cached IContentProvider and
          // string resource helper with any other ViewModel built by the same ViewModelCImpl.
          return (T) new ContentDetailsViewModel(viewModelCImpl.provideContentProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.contentDetailAdsInfoQualifierIAdInfoProvider(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.chatRepository(), viewModelCImpl.activityRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.commentRepository(), viewModelCImpl.adRepository(), viewModelCImpl.customListRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 13: // com.altazo.views.ui.interests.ContentInterestsViewModel 
          // The custom-list category helper (id 15) builds a CustomListRepository on first use.
          // This ViewModel therefore depends on CustomListClient and ContentRepository without
          // naming either.
          return (T) new ContentInterestsViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideTagsProvider.get(), viewModelCImpl.provideCustomListCategoryProvider.get(), singletonCImpl.provideGsonProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider 
          // Takes no arguments. Cached per ViewModelCImpl, and shared by the ContentInterests,
          // GroupManagement, InfluencerManagement, InterestsFilter and SelectInterests cases.
          return (T) UtilityModule_ProvideTagsProviderFactory.provideTagsProvider();

          case 15: // com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider 
          return (T) UtilityModule_ProvideCustomListCategoryProviderFactory.provideCustomListCategoryProvider(viewModelCImpl.customListRepository());

          case 16: // com.altazo.views.ui.content.selection.ContentSelectionViewModel 
          return (T) new ContentSelectionViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), viewModelCImpl.customListRepository(), viewModelCImpl.activityRepository(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideGsonProvider.get(), viewModelCImpl.savedStateHandle);

          case 17: // com.altazo.views.ui.chat.ConversationViewModel 
          return (T) new ConversationViewModel(viewModelCImpl.chatRepository(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 18: // com.altazo.views.ui.post.CreatePostViewModel 
          return (T) new CreatePostViewModel(singletonCImpl.provideLoggedInUserProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.chatRepository(), viewModelCImpl.activityRepository(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: // com.altazo.views.ui.custom_list.CustomListManagementViewModel 
          return (T) new CustomListManagementViewModel(singletonCImpl.provideLoggedInUserProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.customListRepository(), viewModelCImpl.provideCustomListCategoryProvider.get(), viewModelCImpl.activityRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 20: // com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel 
          // Takes no SavedStateHandle. Each build creates a new repository and client pair through
          // readyPlayerMeRepository() and a new ImageDownloadRespository, then reuses the cached
          // Gson that comes from Altazo.
          return (T) new EditProfileViewModel(singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.readyPlayerMeRepository(), viewModelCImpl.imageDownloadRespository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 21: // com.altazo.views.ui.onboarding.EmailEntryViewModel 
          return (T) new EmailEntryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 22: // com.altazo.views.ui.events.search.EventSearchViewModel 
          return (T) new EventSearchViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.provideDatabaseHelperProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 23: // com.altazo.views.ui.feed.FeedListViewModel 
          // Same argument list as MineFeedListViewModel (id 44) except for the feed-row content.
          // This one uses the main-view factory, and that one uses the my-content factory.
          return (T) new FeedListViewModel(viewModelCImpl.activityRepository(), FeedModule_ProvideFeedListRowContentForMainViewFactory.provideFeedListRowContentForMainView(), viewModelCImpl.adRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideLoggedInUserProvider.get());

          case 24: // com.altazo.views.ui.follow.FollowerFollowingViewModel 
          return (T) new FollowerFollowingViewModel(viewModelCImpl.userRepository(), viewModelCImpl.connectionRepository(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.savedStateHandle);

          case 25: // com.altazo.views.ui.friend.FriendsListViewModel 
          return (T) new FriendsListViewModel(viewModelCImpl.userRepository(), viewModelCImpl.connectionRepository(), singletonCImpl.provideLoggedInUserProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 26: // com.altazo.views.ui.media.FullScreenMediaViewModel 
          return (T) new FullScreenMediaViewModel(viewModelCImpl.chatRepository(), singletonCImpl.provideDatabaseHelperProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 27: // com.altazo.views.ui.groups.GroupManagementViewModel 
          return (T) new GroupManagementViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), viewModelCImpl.provideTagsProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideEnvironmentRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 28: // com.altazo.views.ui.guestlogout.GuestLogoutViewModel 
          return (T) new GuestLogoutViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get());

          case 29: // com.altazo.views.ui.home.HomeViewModel 
          // Like AdCarousel, BaseComponent, InternalBrowser, OnboardingVerification,
          // PurchaseItemCardCell and TeamContentDetail, this takes only the Application. Creating
          // it builds no client, repository or database.
          return (T) new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 30: // com.altazo.views.ui.influencers.InfluencerManagementViewModel 
          return (T) new InfluencerManagementViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), viewModelCImpl.provideTagsProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideEnvironmentRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 31: // com.altazo.views.ui.filter.interests.InterestsFilterViewModel 
          return (T) new InterestsFilterViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), viewModelCImpl.provideTagsProvider.get());

          case 32: // com.altazo.app_common.ui.InternalBrowserViewModel 
          return (T) new InternalBrowserViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 33: // com.altazo.views.ui.onboarding.LandingViewModel 
          return (T) new LandingViewModel(singletonCImpl.provideAccountRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 34: // com.altazo.views.ui.leaderboard.LeaderboardListViewModel 
          return (T) new LeaderboardListViewModel(viewModelCImpl.adRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.rankingRepository(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.savedStateHandle);

          case 35: // com.altazo.views.ui.leaderboard.LeaderboardViewModel 
          return (T) new LeaderboardViewModel(viewModelCImpl.adRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.rankingRepository(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 36: // com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel 
          return (T) new LiveStreamCreationSettingsViewModel(viewModelCImpl.liveStreamRepository(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.savedStateHandle);

          case 37: // com.altazo.views.ui.livestream.LiveStreamListViewModel 
          return (T) new LiveStreamListViewModel(viewModelCImpl.liveStreamRepository(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.savedStateHandle);

          case 38: // com.altazo.views.ui.livestream.LiveStreamViewModel 
          return (T) new LiveStreamViewModel(viewModelCImpl.liveStreamRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.activityRepository(), singletonCImpl.provideLoggedInUserProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 39: // com.altazo.views.ui.filter.location.LocationSearchViewModel 
          return (T) new LocationSearchViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.locationRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 40: // com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel 
          return (T) new LocationSelectionViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.retailerRepository(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 41: // com.altazo.views.ui.main.MainViewModel 
          // Mixes three lifetimes: cached singletons, a NotificationRepository made new by the
          // singleton-level method, and a LiveStreamRepository made new by this component.
          return (T) new MainViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.notificationRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.liveStreamRepository(), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 42: // com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel 
          return (T) new MarketplaceSearchViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.chatRepository(), viewModelCImpl.activityRepository(), viewModelCImpl.adRepository(), viewModelCImpl.retailerRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 43: // com.altazo.views.ui.members.MembersListViewModel 
          return (T) new MembersListViewModel(viewModelCImpl.userRepository(), viewModelCImpl.connectionRepository(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.savedStateHandle);

          case 44: // com.altazo.views.ui.feed.MineFeedListViewModel 
          return (T) new MineFeedListViewModel(viewModelCImpl.activityRepository(), FeedModule_ProvideFeedListRowContentForMyContentFactory.provideFeedListRowContentForMyContent(), viewModelCImpl.adRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideLoggedInUserProvider.get());

          case 45: // com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel 
          // Takes only the string resource helper, which is built from the Application and cached
          // per ViewModelCImpl.
          return (T) new ModalBottomSheetViewModel(viewModelCImpl.provideStringResourceProvider.get());

          case 46: // com.altazo.views.ui.more.MoreViewModel 
          return (T) new MoreViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.provideMoreGridItemProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 47: // com.altazo.views.ui.more.MoreGridItemProvider 
          // A static call with no arguments. The DoubleCheck wrapper keeps one grid item provider
          // per ViewModelCImpl for MoreViewModel.
          return (T) MoreModule_ProvideMoreGridItemProviderFactory.provideMoreGridItemProvider();

          case 48: // com.altazo.views.ui.notifications.NotificationListViewModel 
          return (T) new NotificationListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.notificationRepository(), viewModelCImpl.savedStateHandle);

          case 49: // com.altazo.views.ui.offer.OfferDetailViewModel 
          // DefaultOfferProvider is built before the direct OfferRepository argument. The first
          // OfferClient created for this ViewModel therefore belongs to the provider, and the
          // second to the repository passed directly.
          return (T) new OfferDetailViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), viewModelCImpl.defaultOfferProvider(), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.offerRepository(), viewModelCImpl.activityRepository(), viewModelCImpl.adRepository(), viewModelCImpl.chatRepository(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 50: // com.altazo.views.ui.onboarding.OnboardingVerificationViewModel 
          return (T) new OnboardingVerificationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 51: // com.altazo.views.ui.purchase.PaymentMethodManagementViewModel 
          return (T) new PaymentMethodManagementViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 52: // com.altazo.views.ui.purchase.PaymentMethodsViewModel 
          return (T) new PaymentMethodsViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 53: // com.altazo.views.ui.user.search.PeopleSearchViewModel 
          return (T) new PeopleSearchViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.userRepository(), singletonCImpl.provideDatabaseHelperProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 54: // com.altazo.views.ui.onboarding.PhoneEntryViewModel 
          return (T) new PhoneEntryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 55: // com.altazo.views.ui.post.PostDetailViewModel 
          // Uses the content-detail ad-info provider, like ContentDetailsViewModel, but takes no
          // chat or custom-list repository.
          return (T) new PostDetailViewModel(viewModelCImpl.provideStringResourceProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideContentProvider.get(), viewModelCImpl.activityRepository(), viewModelCImpl.commentRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.adRepository(), singletonCImpl.contentDetailAdsInfoQualifierIAdInfoProvider(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 56: // com.altazo.views.ui.profile.ProfileViewModel 
          // Creates six new repositories (user, activity, ranking, connection, chat, ad). It
          // shares the my-content feed-row factory with MineFeedListViewModel.
          return (T) new ProfileViewModel(viewModelCImpl.userRepository(), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.activityRepository(), viewModelCImpl.rankingRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.connectionRepository(), viewModelCImpl.chatRepository(), viewModelCImpl.adRepository(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), FeedModule_ProvideFeedListRowContentForMyContentFactory.provideFeedListRowContentForMyContent(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 57: // com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel 
          return (T) new PurchaseItemCardCellViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 58: // com.altazo.views.ui.purchase.PurchaseItemDetailViewModel 
          return (T) new PurchaseItemDetailViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.providePurchaseRepositoryProvider.get(), viewModelCImpl.offerRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 59: // com.altazo.views.ui.purchase.PurchaseOrderDetailViewModel 
          return (T) new PurchaseOrderDetailViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 60: // com.altazo.views.ui.purchase.PurchasesListViewModel 
          return (T) new PurchasesListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 61: // com.altazo.views.ui.quiz.QuizQuestionViewModel 
          return (T) new QuizQuestionViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.userRepository(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.activityRepository(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.gameRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 62: // com.altazo.views.ui.rating.RatingViewModel 
          return (T) new RatingViewModel(viewModelCImpl.provideContentProvider.get(), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.activityRepository(), viewModelCImpl.savedStateHandle);

          case 63: // com.altazo.views.ui.purchase.ReservationsListViewModel 
          return (T) new ReservationsListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 64: // com.altazo.views.ui.retailer.RetailerLocationDetailViewModel 
          // Creates six new repositories: retailer (inside the default provider), offer, activity,
          // ad, chat and comment. ContentRepository, AccountRepository and ApplicationRepository
          // are the cached singletons.
          return (T) new RetailerLocationDetailViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), viewModelCImpl.defaultRetailerLocationProvider(), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.offerRepository(), viewModelCImpl.activityRepository(), viewModelCImpl.adRepository(), viewModelCImpl.chatRepository(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.commentRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 65: // com.altazo.views.ui.schedule.ScheduleViewModel 
          return (T) new ScheduleViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 66: // com.altazo.views.ui.onboarding.SelectInterestsViewModel 
          return (T) new SelectInterestsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideTagsProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 67: // com.altazo.views.ui.purchase.ShoppingCartViewModel 
          return (T) new ShoppingCartViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 68: // com.altazo.views.ui.splash.SplashViewModel 
          return (T) new SplashViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 69: // com.altazo.views.ui.purchase.SubscriptionsListViewModel 
          return (T) new SubscriptionsListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 70: // com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel 
          return (T) new TeamContentDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 71: // com.altazo.views.ui.purchase.TicketListViewModel 
          return (T) new TicketListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 72: // com.altazo.views.ui.onboarding.ToSViewModel 
          return (T) new ToSViewModel(singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 73: // com.altazo.views.ui.topic.TopicDetailViewModel 
          // The only case that calls assetRepository(). Its Gson argument is the singleton
          // obtained from Altazo.
          return (T) new TopicDetailViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideContentProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.activityRepository(), viewModelCImpl.adRepository(), viewModelCImpl.assetRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), singletonCImpl.provideGsonProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 74: // com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel 
          return (T) new UpgradeAccountNeededViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get());

          case 75: // com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel 
          return (T) new UpgradeYourAccountViewModel(singletonCImpl.provideLoggedInUserProvider.get());

          case 76: // com.altazo.views.ui.user.selection.UserSelectionViewModel 
          return (T) new UserSelectionViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.provideStringResourceProvider.get(), singletonCImpl.provideGsonProvider.get(), viewModelCImpl.userRepository(), viewModelCImpl.savedStateHandle);

          case 77: // com.altazo.views.ui.purchase.WalletOffersListViewModel 
          return (T) new WalletOffersListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 78: // com.altazo.views.ui.purchase.WalletViewModel 
          return (T) new WalletViewModel(singletonCImpl.provideLoggedInUserProvider.get(), viewModelCImpl.offerRepository(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.providePurchaseRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseHelperProvider.get(), viewModelCImpl.savedStateHandle);

          case 79: // com.altazo.views.ui.onboarding.WelcomeViewModel 
          return (T) new WelcomeViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideAccountRepositoryProvider.get());

          case 80: // com.altazo.views.ui.onboarding.WhoAreYouViewModel 
          // Takes ImageDownloadRespository before readyPlayerMeRepository(), the reverse of
          // EditProfileViewModel's order. Each still gets new instances of both.
          return (T) new WhoAreYouViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), singletonCImpl.provideApplicationRepositoryProvider.get(), viewModelCImpl.imageDownloadRespository(), viewModelCImpl.readyPlayerMeRepository(), singletonCImpl.provideGsonProvider.get(), viewModelCImpl.savedStateHandle);

          case 81: // com.altazo.views.ui.activeworlds.WorldListViewModel 
          return (T) new WorldListViewModel(singletonCImpl.provideLoggedInUserProvider.get(), singletonCImpl.provideDatabaseHelperProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 82: // com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel 
          // Same four arguments, in the same order, as EmailEntryViewModel (id 21).
          return (T) new EmailAndPhoneEntryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideApplicationRepositoryProvider.get(), singletonCImpl.provideAccountRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          // Reached only for an id outside 0 to 82. Every id assigned in initialize() has a case
          // here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
