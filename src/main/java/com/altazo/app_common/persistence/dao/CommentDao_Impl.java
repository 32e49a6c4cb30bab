/*
 * Implements CommentDao, which declares no queries, so the class only keeps the RoomDatabase
 * handle it is given.
 */
package com.altazo.app_common.persistence.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDao_Impl implements CommentDao {
  private final RoomDatabase __db;

  public CommentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The shared empty list cannot be modified, and no converter classes are listed.
    return Collections.emptyList();
  }
}
