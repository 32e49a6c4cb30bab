/*
 * Declares the Dagger component tree behind the app's Hilt injection: a singleton root plus nested
 * subcomponents for activity-retained, activity, fragment, view, view-with-fragment, view-model
 * and service lifetimes. Each small builder module names one subcomponent as a child of the
 * component that installs it, and binds that child's builder to the matching Hilt builder
 * interface. The resulting nesting is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. Bindings flow downward only, so a child sees its ancestors'
 * bindings but never a sibling's or a descendant's. Hilt's component managers reach builders and
 * factories through the entry point interfaces each component implements, so a child can only be
 * built once its parent exists.
 */
package com.altazo.neveralone;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.altazo.app_common.di.repository.ContentRepositoryModule;
import com.altazo.app_common.services.RegisterFcmWorker_HiltModule;
import com.altazo.app_common.ui.InternalBrowserViewModel_HiltModules;
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel_HiltModules;
import com.altazo.common.compose.BaseComponentViewModel_HiltModules;
import com.altazo.common.compose.ui.ads.carousel.AdCarouselViewModel_HiltModules;
import com.altazo.myteamsportsapp.di.more.MoreModule;
import com.altazo.neveralone.activity.MainActivity_GeneratedInjector;
import com.altazo.neveralone.repository.di.UniversalExploreModule;
import com.altazo.views.di.modules.DispatcherModule;
import com.altazo.views.di.modules.FeedModule;
import com.altazo.views.di.modules.PersistenceModule;
import com.altazo.views.di.modules.UtilityModule;
import com.altazo.views.ui.account.AccountSettingsViewModel_HiltModules;
import com.altazo.views.ui.achievements.BadgesEarnedViewModel_HiltModules;
import com.altazo.views.ui.activeworlds.WorldListViewModel_HiltModules;
import com.altazo.views.ui.chat.ChatsListViewModel_HiltModules;
import com.altazo.views.ui.chat.ConversationViewModel_HiltModules;
import com.altazo.views.ui.comment.CommentsListViewModel_HiltModules;
import com.altazo.views.ui.content.ContentBrowseTabsViewModel_HiltModules;
import com.altazo.views.ui.content.ContentBrowseViewModel_HiltModules;
import com.altazo.views.ui.content.selection.ContentSelectionViewModel_HiltModules;
import com.altazo.views.ui.content_detail.ContentDetailsViewModel_HiltModules;
import com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel_HiltModules;
import com.altazo.views.ui.custom_list.CustomListManagementViewModel_HiltModules;
import com.altazo.views.ui.dialog.BottomAlertDialogViewModel_HiltModules;
import com.altazo.views.ui.events.search.EventSearchViewModel_HiltModules;
import com.altazo.views.ui.feed.FeedListViewModel_HiltModules;
import com.altazo.views.ui.feed.MineFeedListViewModel_HiltModules;
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel_HiltModules;
import com.altazo.views.ui.filter.location.LocationSearchViewModel_HiltModules;
import com.altazo.views.ui.follow.FollowerFollowingViewModel_HiltModules;
import com.altazo.views.ui.friend.FriendsListViewModel_HiltModules;
import com.altazo.views.ui.groups.GroupManagementViewModel_HiltModules;
import com.altazo.views.ui.guestlogout.GuestLogoutViewModel_HiltModules;
import com.altazo.views.ui.home.HomeViewModel_HiltModules;
import com.altazo.views.ui.influencers.InfluencerManagementViewModel_HiltModules;
import com.altazo.views.ui.interests.ContentInterestsViewModel_HiltModules;
import com.altazo.views.ui.leaderboard.LeaderboardListViewModel_HiltModules;
import com.altazo.views.ui.leaderboard.LeaderboardViewModel_HiltModules;
import com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel_HiltModules;
import com.altazo.views.ui.livestream.LiveStreamListViewModel_HiltModules;
import com.altazo.views.ui.livestream.LiveStreamViewModel_HiltModules;
import com.altazo.views.ui.main.MainViewModel_HiltModules;
import com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel_HiltModules;
import com.altazo.views.ui.media.FullScreenMediaViewModel_HiltModules;
import com.altazo.views.ui.members.MembersListViewModel_HiltModules;
import com.altazo.views.ui.more.MoreViewModel_HiltModules;
import com.altazo.views.ui.notifications.NotificationListViewModel_HiltModules;
import com.altazo.views.ui.offer.OfferDetailViewModel_HiltModules;
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel_HiltModules;
import com.altazo.views.ui.onboarding.EmailEntryViewModel_HiltModules;
import com.altazo.views.ui.onboarding.LandingViewModel_HiltModules;
import com.altazo.views.ui.onboarding.OnboardingVerificationViewModel_HiltModules;
import com.altazo.views.ui.onboarding.PhoneEntryViewModel_HiltModules;
import com.altazo.views.ui.onboarding.SelectInterestsViewModel_HiltModules;
import com.altazo.views.ui.onboarding.ToSViewModel_HiltModules;
import com.altazo.views.ui.onboarding.WelcomeViewModel_HiltModules;
import com.altazo.views.ui.onboarding.WhoAreYouViewModel_HiltModules;
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel_HiltModules;
import com.altazo.views.ui.post.CreatePostViewModel_HiltModules;
import com.altazo.views.ui.post.PostDetailViewModel_HiltModules;
import com.altazo.views.ui.profile.ProfileViewModel_HiltModules;
import com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel_HiltModules;
import com.altazo.views.ui.purchase.PaymentMethodManagementViewModel_HiltModules;
import com.altazo.views.ui.purchase.PaymentMethodsViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchaseItemDetailViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchaseOrderDetailViewModel_HiltModules;
import com.altazo.views.ui.purchase.PurchasesListViewModel_HiltModules;
import com.altazo.views.ui.purchase.ReservationsListViewModel_HiltModules;
import com.altazo.views.ui.purchase.ShoppingCartViewModel_HiltModules;
import com.altazo.views.ui.purchase.SubscriptionsListViewModel_HiltModules;
import com.altazo.views.ui.purchase.TicketListViewModel_HiltModules;
import com.altazo.views.ui.purchase.WalletOffersListViewModel_HiltModules;
import com.altazo.views.ui.purchase.WalletViewModel_HiltModules;
import com.altazo.views.ui.quiz.QuizQuestionViewModel_HiltModules;
import com.altazo.views.ui.rating.RatingViewModel_HiltModules;
import com.altazo.views.ui.retailer.RetailerLocationDetailViewModel_HiltModules;
import com.altazo.views.ui.schedule.ScheduleViewModel_HiltModules;
import com.altazo.views.ui.splash.SplashViewModel_HiltModules;
import com.altazo.views.ui.topic.TopicDetailViewModel_HiltModules;
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel_HiltModules;
import com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel_HiltModules;
import com.altazo.views.ui.user.search.PeopleSearchViewModel_HiltModules;
import com.altazo.views.ui.user.selection.UserSelectionViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; it keeps no state of its own.
 */
public final class NeverAloneApplication_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated; only its nested types are reachable.
   */
  private NeverAloneApplication_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of whichever component installs
   * this module, here SingletonC, so it inherits the root's singleton bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath a retained component and
   * can inject anything that component or SingletonC binds.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityRetainedC hand out ActivityC.Builder as the Hilt ActivityComponentBuilder
     * through its ActivityComponentBuilderEntryPoint; without this binding that entry point would
     * have no source.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root with no retained or
   * activity component in between, so services see only singleton-level bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs SingletonC's ServiceComponentBuilderEntryPoint, through which ServiceComponentManager
     * obtains a ServiceC.Builder to build a component for a service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC sits beside ActivityC. It
   * can see retained and singleton bindings, but no activity, fragment or view bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Provides the ViewModelComponentBuilder that HiltViewModelFactory uses to build a fresh
     * ViewModelC for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a ViewC inherits activity, retained and singleton bindings but
   * nothing from FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ActivityC's ViewComponentBuilderEntryPoint, which ViewComponentManager uses to build a
     * component for a view whose context is the activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is a child of its hosting activity's component and
   * shares that component's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs ActivityC's FragmentComponentBuilderEntryPoint. FragmentComponentManager reaches this
     * builder through the activity's component, so that component must exist before any fragment
     * component is built.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which puts ViewWithFragmentC under a fragment instead of directly
   * under an activity as ViewC is.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs FragmentC's ViewWithFragmentComponentBuilderEntryPoint, which serves views whose
     * context wraps a fragment; the fragment's bindings then become visible to those views.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ContentRepositoryModule.class,
          DispatcherModule.class,
          FeedModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          PersistenceModule.class,
          RegisterFcmWorker_HiltModule.class,
          UniversalExploreModule.class,
          com.altazo.views.di.explore.UniversalExploreModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements NeverAloneApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC that, in Hilt's model, lives across an activity's configuration changes.
   * Each view model contributes its KeyModule here and its BindsModule in ViewModelC, and every
   * KeyModule listed here has its matching BindsModule there. ActivityC and FragmentC are
   * descendants, so the keys collected here are visible to the view-model factory entry points
   * they implement. An activity's component is obtained from this one through
   * ActivityComponentBuilderEntryPoint.
   */
  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.KeyModule.class,
          AdCarouselViewModel_HiltModules.KeyModule.class,
          BadgesEarnedViewModel_HiltModules.KeyModule.class,
          BaseComponentViewModel_HiltModules.KeyModule.class,
          BottomAlertDialogViewModel_HiltModules.KeyModule.class,
          ChatsListViewModel_HiltModules.KeyModule.class,
          CommentsListViewModel_HiltModules.KeyModule.class,
          ContentBrowseTabsViewModel_HiltModules.KeyModule.class,
          ContentBrowseViewModel_HiltModules.KeyModule.class,
          ContentDetailsViewModel_HiltModules.KeyModule.class,
          ContentInterestsViewModel_HiltModules.KeyModule.class,
          ContentSelectionViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CreatePostViewModel_HiltModules.KeyModule.class,
          CustomListManagementViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          EmailAndPhoneEntryViewModel_HiltModules.KeyModule.class,
          EmailEntryViewModel_HiltModules.KeyModule.class,
          EventSearchViewModel_HiltModules.KeyModule.class,
          FeedListViewModel_HiltModules.KeyModule.class,
          FollowerFollowingViewModel_HiltModules.KeyModule.class,
          FriendsListViewModel_HiltModules.KeyModule.class,
          FullScreenMediaViewModel_HiltModules.KeyModule.class,
          GroupManagementViewModel_HiltModules.KeyModule.class,
          GuestLogoutViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InfluencerManagementViewModel_HiltModules.KeyModule.class,
          InterestsFilterViewModel_HiltModules.KeyModule.class,
          InternalBrowserViewModel_HiltModules.KeyModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          LeaderboardListViewModel_HiltModules.KeyModule.class,
          LeaderboardViewModel_HiltModules.KeyModule.class,
          LiveStreamCreationSettingsViewModel_HiltModules.KeyModule.class,
          LiveStreamListViewModel_HiltModules.KeyModule.class,
          LiveStreamViewModel_HiltModules.KeyModule.class,
          LocationSearchViewModel_HiltModules.KeyModule.class,
          LocationSelectionViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MarketplaceSearchViewModel_HiltModules.KeyModule.class,
          MembersListViewModel_HiltModules.KeyModule.class,
          MineFeedListViewModel_HiltModules.KeyModule.class,
          ModalBottomSheetViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NotificationListViewModel_HiltModules.KeyModule.class,
          OfferDetailViewModel_HiltModules.KeyModule.class,
          OnboardingVerificationViewModel_HiltModules.KeyModule.class,
          PaymentMethodManagementViewModel_HiltModules.KeyModule.class,
          PaymentMethodsViewModel_HiltModules.KeyModule.class,
          PeopleSearchViewModel_HiltModules.KeyModule.class,
          PhoneEntryViewModel_HiltModules.KeyModule.class,
          PostDetailViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PurchaseItemCardCellViewModel_HiltModules.KeyModule.class,
          PurchaseItemDetailViewModel_HiltModules.KeyModule.class,
          PurchaseOrderDetailViewModel_HiltModules.KeyModule.class,
          PurchasesListViewModel_HiltModules.KeyModule.class,
          QuizQuestionViewModel_HiltModules.KeyModule.class,
          RatingViewModel_HiltModules.KeyModule.class,
          ReservationsListViewModel_HiltModules.KeyModule.class,
          RetailerLocationDetailViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          SelectInterestsViewModel_HiltModules.KeyModule.class,
          ShoppingCartViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SubscriptionsListViewModel_HiltModules.KeyModule.class,
          TeamContentDetailViewModel_HiltModules.KeyModule.class,
          TicketListViewModel_HiltModules.KeyModule.class,
          ToSViewModel_HiltModules.KeyModule.class,
          TopicDetailViewModel_HiltModules.KeyModule.class,
          UpgradeAccountNeededViewModel_HiltModules.KeyModule.class,
          UpgradeYourAccountViewModel_HiltModules.KeyModule.class,
          UserSelectionViewModel_HiltModules.KeyModule.class,
          WalletOffersListViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WhoAreYouViewModel_HiltModules.KeyModule.class,
          WorldListViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty because ActivityRetainedComponentBuilder supplies the build method. Dagger implements
    // this interface as the retained component's builder, and ActivityRetainedCBuilderModule binds
    // it to the Hilt type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. MainActivity_GeneratedInjector is the only activity injector in this
   * tree. DefaultViewModelFactories.ActivityEntryPoint and the ActivityCreatorEntryPoint supply
   * what an activity needs to create view models through Hilt, drawing on the keys held by
   * ActivityRetainedC. The two builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Inherits from ActivityComponentBuilder the methods that take the Activity instance and build
    // the component, so the activity itself becomes a binding inside ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC, with no fragment injector interface. Its
   * FragmentEntryPoint gives fragments Hilt's default view-model factory. Its ViewWithFragment
   * entry point hands out ViewWithFragmentC builders for views inside the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Inherits from FragmentComponentBuilder the methods that take the Fragment instance and build
     * the component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component under ActivityC. It installs no modules and has no children, so it exposes
   * only what it inherits from the activity, retained and singleton levels, plus the view passed
   * to its builder.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits its view setter and build method from ViewComponentBuilder; ActivityC reaches this
     * builder through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same shape as ViewC but nested in FragmentC, so a view built here also sees the fragment's
   * bindings; it has no modules or children.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, which FragmentC
     * installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-service component directly under SingletonC. With no modules of its own, it offers only
   * singleton bindings plus the service instance, and it implements no service injector.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder through SingletonC's entry point and the
     * binding in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-view-model component beneath ActivityRetainedC. Each BindsModule places one view model
   * into the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint, and each
   * has its matching KeyModule in ActivityRetainedC. MoreModule and UtilityModule are installed
   * only here, so their bindings reach view models but no activity, fragment, view or service.
   * ViewModelC has no children, and its siblings cannot see into it.
   */
  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.BindsModule.class,
          AdCarouselViewModel_HiltModules.BindsModule.class,
          BadgesEarnedViewModel_HiltModules.BindsModule.class,
          BaseComponentViewModel_HiltModules.BindsModule.class,
          BottomAlertDialogViewModel_HiltModules.BindsModule.class,
          ChatsListViewModel_HiltModules.BindsModule.class,
          CommentsListViewModel_HiltModules.BindsModule.class,
          ContentBrowseTabsViewModel_HiltModules.BindsModule.class,
          ContentBrowseViewModel_HiltModules.BindsModule.class,
          ContentDetailsViewModel_HiltModules.BindsModule.class,
          ContentInterestsViewModel_HiltModules.BindsModule.class,
          ContentSelectionViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          CreatePostViewModel_HiltModules.BindsModule.class,
          CustomListManagementViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          EmailAndPhoneEntryViewModel_HiltModules.BindsModule.class,
          EmailEntryViewModel_HiltModules.BindsModule.class,
          EventSearchViewModel_HiltModules.BindsModule.class,
          FeedListViewModel_HiltModules.BindsModule.class,
          FollowerFollowingViewModel_HiltModules.BindsModule.class,
          FriendsListViewModel_HiltModules.BindsModule.class,
          FullScreenMediaViewModel_HiltModules.BindsModule.class,
          GroupManagementViewModel_HiltModules.BindsModule.class,
          GuestLogoutViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InfluencerManagementViewModel_HiltModules.BindsModule.class,
          InterestsFilterViewModel_HiltModules.BindsModule.class,
          InternalBrowserViewModel_HiltModules.BindsModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          LeaderboardListViewModel_HiltModules.BindsModule.class,
          LeaderboardViewModel_HiltModules.BindsModule.class,
          LiveStreamCreationSettingsViewModel_HiltModules.BindsModule.class,
          LiveStreamListViewModel_HiltModules.BindsModule.class,
          LiveStreamViewModel_HiltModules.BindsModule.class,
          LocationSearchViewModel_HiltModules.BindsModule.class,
          LocationSelectionViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MarketplaceSearchViewModel_HiltModules.BindsModule.class,
          MembersListViewModel_HiltModules.BindsModule.class,
          MineFeedListViewModel_HiltModules.BindsModule.class,
          ModalBottomSheetViewModel_HiltModules.BindsModule.class,
          MoreModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          NotificationListViewModel_HiltModules.BindsModule.class,
          OfferDetailViewModel_HiltModules.BindsModule.class,
          OnboardingVerificationViewModel_HiltModules.BindsModule.class,
          PaymentMethodManagementViewModel_HiltModules.BindsModule.class,
          PaymentMethodsViewModel_HiltModules.BindsModule.class,
          PeopleSearchViewModel_HiltModules.BindsModule.class,
          PhoneEntryViewModel_HiltModules.BindsModule.class,
          PostDetailViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PurchaseItemCardCellViewModel_HiltModules.BindsModule.class,
          PurchaseItemDetailViewModel_HiltModules.BindsModule.class,
          PurchaseOrderDetailViewModel_HiltModules.BindsModule.class,
          PurchasesListViewModel_HiltModules.BindsModule.class,
          QuizQuestionViewModel_HiltModules.BindsModule.class,
          RatingViewModel_HiltModules.BindsModule.class,
          ReservationsListViewModel_HiltModules.BindsModule.class,
          RetailerLocationDetailViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          SelectInterestsViewModel_HiltModules.BindsModule.class,
          ShoppingCartViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SubscriptionsListViewModel_HiltModules.BindsModule.class,
          TeamContentDetailViewModel_HiltModules.BindsModule.class,
          TicketListViewModel_HiltModules.BindsModule.class,
          ToSViewModel_HiltModules.BindsModule.class,
          TopicDetailViewModel_HiltModules.BindsModule.class,
          UpgradeAccountNeededViewModel_HiltModules.BindsModule.class,
          UpgradeYourAccountViewModel_HiltModules.BindsModule.class,
          UserSelectionViewModel_HiltModules.BindsModule.class,
          UtilityModule.class,
          WalletOffersListViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WhoAreYouViewModel_HiltModules.BindsModule.class,
          WorldListViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Inherits from ViewModelComponentBuilder the SavedStateHandle setter and build method, so
    // each view model's component can carry that view model's own saved state.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
