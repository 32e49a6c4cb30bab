package com.altazo.app_common.persistence.dao

import androidx.room.Dao

/**
 * The schema has no comment table, so this DAO has no queries.
 */
@Dao
interface CommentDao
