package com.altazo.app_common.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator

/**
 * Base of the mediators that tag their rows and remote keys with a key value, so that several
 * searches can share the same tables and each finds only its own rows.
 */
@OptIn(ExperimentalPagingApi::class)
abstract class BaseRemoteMediator<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {

    /**
     * Joins the values with "_"; a null value is written as "null". For example, "grid", null and
     * "gold" give "grid_null_gold".
     */
    fun generateRemoteKeyValue(vararg keyValues: String?): String {
        return keyValues.joinToString(separator = "_")
    }
}
