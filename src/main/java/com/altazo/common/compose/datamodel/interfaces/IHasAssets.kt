/*
 * An asset count plus a list that may be null, as may its entries.
 */
package com.altazo.common.compose.datamodel.interfaces

import com.altazo.sdk.responses.AssetResponse

interface IHasAssets {
    val assetCount: Int
    val assets: List<AssetResponse?>?
}
