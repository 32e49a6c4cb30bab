/*
 * Read-only asset fields, which AssetContent overrides as mutable vars and AssetEntity as vals.
 */
package com.altazo.app_common.datamodel.asset

interface IAssetContent {
    val assetId: Long
    val title: String
    val description: String
    val metadata: String
    val imageUrl: String
    val fullUrl: String
}
