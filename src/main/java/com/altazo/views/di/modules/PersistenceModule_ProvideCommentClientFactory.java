/*
 * Builds the CommentClient binding: get() resolves the Altazo provider and passes it to the static
 * provideCommentClient, which delegates to the PersistenceModule singleton.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.network.CommentClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCommentClientFactory implements Factory<CommentClient> {
  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideCommentClientFactory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public CommentClient get() {
    return provideCommentClient(altazoProvider.get());
  }

  public static PersistenceModule_ProvideCommentClientFactory create(Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideCommentClientFactory(altazoProvider);
  }

  public static CommentClient provideCommentClient(Altazo altazo) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, which
    // keeps the binding's non-null contract.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCommentClient(altazo));
  }
}
