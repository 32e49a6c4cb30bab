/*
 * Builds WhoAreYouViewModel instances for Dagger from seven dependency providers, among them
 * repositories, a Gson instance and a SavedStateHandle. The constructor or create() stores the
 * providers. Each get() call resolves every provider once and passes the values to newInstance,
 * which calls the view model constructor. Callers that already hold resolved dependencies can call
 * newInstance directly.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ReadyPlayerMeRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.repository.image.ImageDownloadRespository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoAreYouViewModel_Factory implements Factory<WhoAreYouViewModel> {
  /**
   * All seven provider fields are final and assigned only in the constructor, so the sources a
   * factory uses never change after it is built.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ImageDownloadRespository> imageDownloadRepositoryProvider;

  private final Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WhoAreYouViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ImageDownloadRespository> imageDownloadRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.imageDownloadRepositoryProvider = imageDownloadRepositoryProvider;
    this.readyPlayerMeRepositoryProvider = readyPlayerMeRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WhoAreYouViewModel get() {
    // Resolves all seven providers on every call and returns a new view model. Whether the Gson or
    // the repositories are shared between instances depends only on how their providers are
    // scoped. The arguments follow the constructor order, ending with the SavedStateHandle.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), imageDownloadRepositoryProvider.get(), readyPlayerMeRepositoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  public static WhoAreYouViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ImageDownloadRespository> imageDownloadRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Static alternative to the constructor that does no null checks, so a null provider fails
    // only when get() calls it.
    return new WhoAreYouViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, applicationRepositoryProvider, imageDownloadRepositoryProvider, readyPlayerMeRepositoryProvider, gsonProvider, savedStateHandleProvider);
  }

  public static WhoAreYouViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository, ApplicationRepository applicationRepository,
      ImageDownloadRespository imageDownloadRepository,
      ReadyPlayerMeRepository readyPlayerMeRepository, Gson gson,
      SavedStateHandle savedStateHandle) {
    // The only call to the WhoAreYouViewModel constructor. Adding, removing or reordering its
    // parameters requires matching changes here, in get(), in the fields and in both factory entry
    // points.
    return new WhoAreYouViewModel(loggedInUserProvider, accountRepository, applicationRepository, imageDownloadRepository, readyPlayerMeRepository, gson, savedStateHandle);
  }
}
