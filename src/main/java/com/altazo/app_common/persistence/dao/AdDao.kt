package com.altazo.app_common.persistence.dao

import androidx.room.Dao

/**
 * No caller reads or writes these rows through this DAO, so it has no queries.
 */
@Dao
interface AdDao
