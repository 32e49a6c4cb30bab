/*
 * Builds the IAdInfoProvider for a content detail screen. Its inputs are an ApplicationRepository
 * and an IContentDetailFeedRowCategoryListProvider, which can choose rows by content type and
 * playlist flag. get() pulls one object from each stored Provider and hands both to
 * provideContentDetailAdInfoProvider. That method delegates to FeedModule and refuses a null
 * result.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideContentDetailAdInfoProviderFactory implements Factory<IAdInfoProvider> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Despite the repeated word, this holds the Provider that yields the rowCategoryListProvider
   * argument.
   */
  private final Provider<IContentDetailFeedRowCategoryListProvider> rowCategoryListProviderProvider;

  public FeedModule_ProvideContentDetailAdInfoProviderFactory(Provider<ApplicationRepository> applicationRepositoryProvider, Provider<IContentDetailFeedRowCategoryListProvider> rowCategoryListProviderProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowCategoryListProviderProvider = rowCategoryListProviderProvider;
  }

  @Override
  public IAdInfoProvider get() {
    // The repository Provider is asked first and the category list Provider second, following
    // Java's left-to-right argument evaluation.
    return provideContentDetailAdInfoProvider(applicationRepositoryProvider.get(), rowCategoryListProviderProvider.get());
  }

  /**
   * Nothing is requested from either Provider here; creation of the dependencies waits for get().
   */
  public static FeedModule_ProvideContentDetailAdInfoProviderFactory create(Provider<ApplicationRepository> applicationRepositoryProvider, Provider<IContentDetailFeedRowCategoryListProvider> rowCategoryListProviderProvider) {
    return new FeedModule_ProvideContentDetailAdInfoProviderFactory(applicationRepositoryProvider, rowCategoryListProviderProvider);
  }

  public static IAdInfoProvider provideContentDetailAdInfoProvider(ApplicationRepository applicationRepository, IContentDetailFeedRowCategoryListProvider rowCategoryListProvider) {
    // Throws NullPointerException if FeedModule yields null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideContentDetailAdInfoProvider(applicationRepository, rowCategoryListProvider));
  }
}
