/*
 * Supplies CommentSource objects for Dagger: get draws a comment repository, an activity
 * repository and an account id from the stored providers and passes them through newInstance to
 * the constructor, producing a new source on each call.
 */
package com.altazo.app_common.paging.comment;

import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.comment.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentSource_Factory implements Factory<CommentSource> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<Long> accountIdProvider;

  public CommentSource_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider, Provider<Long> accountIdProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public CommentSource get() {
    // The Long from accountIdProvider is unboxed to the long parameter, so a null id throws
    // NullPointerException before any source is built.
    return newInstance(commentRepositoryProvider.get(), activityRepositoryProvider.get(), accountIdProvider.get());
  }

  public static CommentSource_Factory create(Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider, Provider<Long> accountIdProvider) {
    return new CommentSource_Factory(commentRepositoryProvider, activityRepositoryProvider, accountIdProvider);
  }

  /**
   * Takes accountId as a primitive long, so callers must supply an actual value.
   */
  public static CommentSource newInstance(CommentRepository commentRepository,
      ActivityRepository activityRepository, long accountId) {
    return new CommentSource(commentRepository, activityRepository, accountId);
  }
}
