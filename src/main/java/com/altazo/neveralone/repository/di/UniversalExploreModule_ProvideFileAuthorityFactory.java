/*
 * Dagger factory for the IFileAuthority that UniversalExploreModule provides. create() returns one
 * shared factory from a lazily loaded holder class. get() asks the module again on every call and
 * throws if the module returns null.
 */
package com.altazo.neveralone.repository.di;

import com.altazo.views.repository.image.IFileAuthority;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UniversalExploreModule_ProvideFileAuthorityFactory implements Factory<IFileAuthority> {
  @Override
  public IFileAuthority get() {
    return provideFileAuthority();
  }

  public static UniversalExploreModule_ProvideFileAuthorityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFileAuthority provideFileAuthority() {
    return Preconditions.checkNotNullFromProvides(UniversalExploreModule.INSTANCE.provideFileAuthority());
  }

  private static final class InstanceHolder {
    private static final UniversalExploreModule_ProvideFileAuthorityFactory INSTANCE = new UniversalExploreModule_ProvideFileAuthorityFactory();
  }
}
