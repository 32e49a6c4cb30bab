/*
 * Supplies the EmailAndPhoneEntryViewModel key from
 * EmailAndPhoneEntryViewModel_HiltModules.KeyModule.provide(); BindsModule uses the same class
 * name string as its map key. create() returns one instance, built by InstanceHolder on first use.
 * A null key raises NullPointerException.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmailAndPhoneEntryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
