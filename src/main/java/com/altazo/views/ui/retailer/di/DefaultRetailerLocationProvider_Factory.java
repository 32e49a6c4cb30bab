/*
 * Builds DefaultRetailerLocationProvider objects for Dagger out of a held RetailerRepository
 * provider. Nothing is resolved when the factory is built; get asks the provider for a repository
 * and passes it to newInstance, which calls the constructor. Each get call therefore yields a new
 * DefaultRetailerLocationProvider.
 */
package com.altazo.views.ui.retailer.di;

import com.altazo.app_common.repository.retailer.RetailerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRetailerLocationProvider_Factory implements Factory<DefaultRetailerLocationProvider> {
  private final Provider<RetailerRepository> retailerRepositoryProvider;

  public DefaultRetailerLocationProvider_Factory(
      Provider<RetailerRepository> retailerRepositoryProvider) {
    this.retailerRepositoryProvider = retailerRepositoryProvider;
  }

  @Override
  public DefaultRetailerLocationProvider get() {
    return newInstance(retailerRepositoryProvider.get());
  }

  public static DefaultRetailerLocationProvider_Factory create(
      Provider<RetailerRepository> retailerRepositoryProvider) {
    return new DefaultRetailerLocationProvider_Factory(retailerRepositoryProvider);
  }

  public static DefaultRetailerLocationProvider newInstance(
      RetailerRepository retailerRepository) {
    return new DefaultRetailerLocationProvider(retailerRepository);
  }
}
