/*
 * Builds PurchaseItemCardCellViewModel instances whose only dependency is the Application,
 * resolved from its provider on every get() and passed through newInstance.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseItemCardCellViewModel_Factory implements Factory<PurchaseItemCardCellViewModel> {
  private final Provider<Application> applicationProvider;

  public PurchaseItemCardCellViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchaseItemCardCellViewModel get() {
    // A new view model is constructed per call and nothing is cached in this factory, so repeated
    // get() calls never return the same object.
    return newInstance(applicationProvider.get());
  }

  public static PurchaseItemCardCellViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new PurchaseItemCardCellViewModel_Factory(applicationProvider);
  }

  public static PurchaseItemCardCellViewModel newInstance(Application application) {
    return new PurchaseItemCardCellViewModel(application);
  }
}
