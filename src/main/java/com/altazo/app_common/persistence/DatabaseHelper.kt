/*
 * Bundles two injected AppDatabase instances; JvmName renames the property getters so they don't
 * clash with the explicit getAppDatabase and getTempDatabase methods.
 */
package com.altazo.app_common.persistence

import javax.inject.Inject

data class DatabaseHelper @Inject constructor(
    @get:JvmName("appDatabase") val appDatabase: AppDatabase,
    @get:JvmName("tempDatabase") val tempDatabase: AppDatabase
) {
    fun getAppDatabase(): AppDatabase = appDatabase

    fun getTempDatabase(): AppDatabase = tempDatabase
}
