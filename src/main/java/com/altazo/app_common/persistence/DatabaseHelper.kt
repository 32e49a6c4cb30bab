package com.altazo.app_common.persistence

import javax.inject.Inject

/**
 * Both fields have the same AppDatabase type and schema; which instance fills each role is decided
 * by the provider.
 */
data class DatabaseHelper @Inject constructor(val appDatabase: AppDatabase, val tempDatabase: AppDatabase)
