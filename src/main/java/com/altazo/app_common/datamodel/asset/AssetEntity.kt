/*
 * Holds an asset's read-only fields plus a settable row id, and turns the metadata string into a
 * ContentDataModel only when that model is first requested.
 */
package com.altazo.app_common.datamodel.asset

import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AssetResponse

class AssetEntity(
    override val assetId : Long,
    override val title: String,
    override val description: String,
    override val metadata: String,
    override val imageUrl: String,
    override val fullUrl: String
    ): IAssetContent {

    var id: Long = 0

    lateinit var _metaDataObj: ContentDataModel
    /**
     * On the first call it parses metadata with the SDK's shared Gson and stores the result, and
     * later calls return that stored model.
     */
    fun metadataObj(): ContentDataModel {
        if(!::_metaDataObj.isInitialized) {
            val gson = Altazo.getInstance().getGson()
            _metaDataObj = ContentDataModel(gson, metadata)
        }
        return _metaDataObj
    }
    companion object {
        fun toEntity(asset: AssetResponse): AssetEntity {
            // Arguments are positional, so fileName becomes title and caption becomes description,
            // and id stays 0.
            return AssetEntity(asset.assetId, asset.fileName, asset.caption, asset.metaData, asset.coverURL, asset.fullURL)
        }
    }
}
