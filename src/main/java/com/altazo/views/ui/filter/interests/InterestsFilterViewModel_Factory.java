/*
 * Builds InterestsFilterViewModel objects from three injected providers. The constructor or
 * create() stores the providers, and each get() call takes one value from each provider and passes
 * them to newInstance(), which runs the view model's constructor. The factory caches nothing, so
 * every get() returns a new view model. Whether the dependencies inside it are shared between
 * calls depends on the providers supplied.
 */
package com.altazo.views.ui.filter.interests;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsFilterViewModel_Factory implements Factory<InterestsFilterViewModel> {
  /**
   * The factory holds providers rather than resolved values, so no dependency is looked up until
   * get() runs.
   */
  private final Provider<ILoggedInUserProvider> logInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  public InterestsFilterViewModel_Factory(Provider<ILoggedInUserProvider> logInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider) {
    this.logInUserProvider = logInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.defaultTagsProvider = defaultTagsProvider;
  }

  @Override
  public InterestsFilterViewModel get() {
    // The three providers are read left to right, in the order the view model constructor takes
    // them. If any provider throws, construction stops before a view model exists.
    return newInstance(logInUserProvider.get(), stringResourceProvider.get(), defaultTagsProvider.get());
  }

  public static InterestsFilterViewModel_Factory create(
      Provider<ILoggedInUserProvider> logInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider) {
    return new InterestsFilterViewModel_Factory(logInUserProvider, stringResourceProvider, defaultTagsProvider);
  }

  /**
   * Builds the view model straight from values that are already resolved, so a caller that holds
   * the dependencies needs no factory instance.
   */
  public static InterestsFilterViewModel newInstance(ILoggedInUserProvider logInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider defaultTagsProvider) {
    return new InterestsFilterViewModel(logInUserProvider, stringResourceProvider, defaultTagsProvider);
  }
}
