/*
 * Builds an IContentProvider for Dagger from three repositories. It fetches a ContentRepository,
 * an ApplicationRepository and a RetailerRepository from their providers and hands them to
 * UtilityModule.INSTANCE.provideContentProvider. The providers are stored at construction and
 * queried only inside get(), so each resolution gets whatever instance each provider's own scope
 * yields. The static provideContentProvider lets code that already holds the repositories bypass
 * the providers.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideContentProviderFactory implements Factory<IContentProvider> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  public UtilityModule_ProvideContentProviderFactory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
  }

  @Override
  public IContentProvider get() {
    // The providers are queried in the order content, application, then retailer, and that order
    // must match the parameter list of the module method.
    return provideContentProvider(contentRepositoryProvider.get(), applicationRepositoryProvider.get(), retailerRepositoryProvider.get());
  }

  public static UtilityModule_ProvideContentProviderFactory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    return new UtilityModule_ProvideContentProviderFactory(contentRepositoryProvider, applicationRepositoryProvider, retailerRepositoryProvider);
  }

  public static IContentProvider provideContentProvider(ContentRepository contentRepository,
      ApplicationRepository applicationRepository, RetailerRepository retailerRepository) {
    // If the module returns null, this throws a NullPointerException here rather than passing null
    // on to the IContentProvider injection site.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideContentProvider(contentRepository, applicationRepository, retailerRepository));
  }
}
