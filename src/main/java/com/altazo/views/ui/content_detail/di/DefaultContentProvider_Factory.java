/*
 * Builds a DefaultContentProvider for Dagger from three repository providers. The constructor and
 * create() only store the providers. Each get() pulls one content, one application and one
 * retailer repository from them and passes them to newInstance, which calls the constructor.
 * Whether repeated get() calls share repositories depends on how the supplied providers are
 * scoped, not on this class.
 */
package com.altazo.views.ui.content_detail.di;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultContentProvider_Factory implements Factory<DefaultContentProvider> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  public DefaultContentProvider_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
  }

  @Override
  public DefaultContentProvider get() {
    // Resolves the providers in constructor order: content, then application, then retailer. If
    // any get() throws, nothing is constructed.
    return newInstance(contentRepositoryProvider.get(), applicationRepositoryProvider.get(), retailerRepositoryProvider.get());
  }

  public static DefaultContentProvider_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    return new DefaultContentProvider_Factory(contentRepositoryProvider, applicationRepositoryProvider, retailerRepositoryProvider);
  }

  /**
   * Static, so wiring code that already holds the three repositories can build the provider
   * without going through Provider objects.
   */
  public static DefaultContentProvider newInstance(ContentRepository contentRepository,
      ApplicationRepository applicationRepository, RetailerRepository retailerRepository) {
    return new DefaultContentProvider(contentRepository, applicationRepository, retailerRepository);
  }
}
