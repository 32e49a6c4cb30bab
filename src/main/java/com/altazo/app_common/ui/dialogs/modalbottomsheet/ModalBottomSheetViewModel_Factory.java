/*
 * Dagger factory for ModalBottomSheetViewModel, whose only dependency is an
 * IStringResourceProvider. get takes an instance from the provider and forwards it to newInstance,
 * which calls the constructor, so each get creates a separate view model. create and the public
 * constructor both just store the provider.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalBottomSheetViewModel_Factory implements Factory<ModalBottomSheetViewModel> {
  private final Provider<IStringResourceProvider> stringResourceProvider;

  public ModalBottomSheetViewModel_Factory(
      Provider<IStringResourceProvider> stringResourceProvider) {
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public ModalBottomSheetViewModel get() {
    return newInstance(stringResourceProvider.get());
  }

  public static ModalBottomSheetViewModel_Factory create(
      Provider<IStringResourceProvider> stringResourceProvider) {
    return new ModalBottomSheetViewModel_Factory(stringResourceProvider);
  }

  public static ModalBottomSheetViewModel newInstance(
      IStringResourceProvider stringResourceProvider) {
    return new ModalBottomSheetViewModel(stringResourceProvider);
  }
}
