/*
 * Constructs LiveStreamViewModel instances for the dependency graph from six providers. These
 * cover the live stream, application and activity repositories, the logged-in user, the Android
 * Application and the SavedStateHandle. The constructor only stores the providers, while get()
 * resolves all six and forwards them through newInstance to the view model constructor. create()
 * is the static hook the graph uses to build the factory.
 */
package com.altazo.views.ui.livestream;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamViewModel_Factory implements Factory<LiveStreamViewModel> {
  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * The Android Application itself, for the view model's application-level context; it is a
   * separate dependency from ApplicationRepository above.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveStreamViewModel_Factory(Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveStreamViewModel get() {
    // All six providers are resolved on every call, in the exact parameter order newInstance
    // expects. Scoping of each binding decides whether successive view models share those objects.
    // A new view model is returned each time.
    return newInstance(liveStreamRepositoryProvider.get(), applicationRepositoryProvider.get(), activityRepositoryProvider.get(), loggedInUserProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static LiveStreamViewModel_Factory create(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Argument order here must match the constructor's parameter order, because every parameter is
    // a Provider and swapping two of the same type would not be caught at compile time.
    return new LiveStreamViewModel_Factory(liveStreamRepositoryProvider, applicationRepositoryProvider, activityRepositoryProvider, loggedInUserProvider, applicationProvider, savedStateHandleProvider);
  }

  public static LiveStreamViewModel newInstance(LiveStreamRepository liveStreamRepository,
      ApplicationRepository applicationRepository, ActivityRepository activityRepository,
      ILoggedInUserProvider loggedInUserProvider, Application application,
      SavedStateHandle savedStateHandle) {
    // Static so dependencies resolved elsewhere can be passed straight in. The order is live
    // stream repository, application repository, activity repository, user provider, application,
    // then saved state.
    return new LiveStreamViewModel(liveStreamRepository, applicationRepository, activityRepository, loggedInUserProvider, application, savedStateHandle);
  }
}
