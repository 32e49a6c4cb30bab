/*
 * Builds an ImageDownloadRespository for Dagger by calling its constructor directly with an
 * Application and an IFileAuthority, each resolved from its provider on every get(). Unlike the
 * module-backed factories, no module method runs here.
 */
package com.altazo.views.repository.image;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageDownloadRespository_Factory implements Factory<ImageDownloadRespository> {
  private final Provider<Application> contextProvider;

  private final Provider<IFileAuthority> fileAuthorityProvider;

  public ImageDownloadRespository_Factory(Provider<Application> contextProvider,
      Provider<IFileAuthority> fileAuthorityProvider) {
    this.contextProvider = contextProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
  }

  @Override
  public ImageDownloadRespository get() {
    // The context and the file authority are resolved on each call, so every get() yields a new
    // repository.
    return newInstance(contextProvider.get(), fileAuthorityProvider.get());
  }

  public static ImageDownloadRespository_Factory create(Provider<Application> contextProvider,
      Provider<IFileAuthority> fileAuthorityProvider) {
    return new ImageDownloadRespository_Factory(contextProvider, fileAuthorityProvider);
  }

  public static ImageDownloadRespository newInstance(Application context,
      IFileAuthority fileAuthority) {
    // There is no null check here because a constructor call cannot return null.
    return new ImageDownloadRespository(context, fileAuthority);
  }
}
