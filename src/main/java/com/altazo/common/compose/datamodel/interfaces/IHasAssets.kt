package com.altazo.common.compose.datamodel.interfaces

import com.altazo.sdk.responses.AssetResponse

interface IHasAssets {
    fun getAssetCount(): Int
    /**
     * Both the list and its entries may be null, so callers must check each.
     */
    fun getAssets(): List<AssetResponse?>?
}
