/*
 * Holds an account id, asset ids and optional location for searching assets.
 */
package com.altazo.app_common.paging.asset

import android.location.Location

data class AssetSearchParameters(
    val accountId : Long,
    val assetIds: List<Long>,
    val location : Location? = null,
)
