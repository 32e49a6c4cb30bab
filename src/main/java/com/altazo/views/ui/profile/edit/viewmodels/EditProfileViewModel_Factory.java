/*
 * Builds EditProfileViewModel instances from five Providers: an AccountRepository, a
 * ReadyPlayerMeRepository, an image download repository, the Application and a Gson instance. The
 * constructor and create() only store the providers. get() resolves all five and passes them to
 * newInstance, and newInstance alone calls the view model constructor, so each get() yields a new
 * view model.
 */
package com.altazo.views.ui.profile.edit.viewmodels;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.repository.ReadyPlayerMeRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.repository.image.ImageDownloadRespository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider;

  private final Provider<ImageDownloadRespository> imageDownloadRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Gson is resolved like every other dependency, so each view model gets whatever instance the
   * provider supplies, shared or not depending on its scoping.
   */
  private final Provider<Gson> gsonProvider;

  public EditProfileViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      Provider<ImageDownloadRespository> imageDownloadRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.readyPlayerMeRepositoryProvider = readyPlayerMeRepositoryProvider;
    this.imageDownloadRepositoryProvider = imageDownloadRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Providers are queried left to right; an exception from any of them prevents construction and
    // propagates to the caller of get().
    return newInstance(accountRepositoryProvider.get(), readyPlayerMeRepositoryProvider.get(), imageDownloadRepositoryProvider.get(), applicationProvider.get(), gsonProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      Provider<ImageDownloadRespository> imageDownloadRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new EditProfileViewModel_Factory(accountRepositoryProvider, readyPlayerMeRepositoryProvider, imageDownloadRepositoryProvider, applicationProvider, gsonProvider);
  }

  /**
   * Usable directly when all five dependencies are already at hand, skipping provider lookup.
   */
  public static EditProfileViewModel newInstance(AccountRepository accountRepository,
      ReadyPlayerMeRepository readyPlayerMeRepository,
      ImageDownloadRespository imageDownloadRepository, Application application, Gson gson) {
    return new EditProfileViewModel(accountRepository, readyPlayerMeRepository, imageDownloadRepository, application, gson);
  }
}
