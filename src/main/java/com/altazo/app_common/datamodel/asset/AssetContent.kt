/*
 * Maps asset data between the SDK's AssetResponse, the stored AssetEntity and this mutable content
 * object, copying the same six fields each way. Each conversion builds a new object. Only the
 * entity-to-content path carries the row id over.
 */
package com.altazo.app_common.datamodel.asset

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.responses.AssetResponse

data class AssetContent(
    override var id: Long = -1,
    // Taken from a shared counter, so two contents with the same id are still not equal
    private val instanceCount: Long = Companion.instanceCount++
) : ISourceableContent,
    IAssetContent  {

    override var assetId: Long = -1
    override var title: String = ""
    override var description: String = ""
    override var metadata: String = ""
    override var imageUrl: String = ""
    override var fullUrl: String = ""

    /**
     * An asset counts as valid once assetId has moved off its -1 default. The id and the text
     * fields are not checked.
     */
    override fun isValid(): Boolean = assetId != -1L

    companion object {
        fun toAssetContent(asset: AssetResponse): AssetContent {
            // The content id is set to 0, not to the asset's assetId.
            val out = AssetContent(0)
            out.assetId = asset.assetId
            out.title = asset.fileName
            out.description = asset.caption
            out.imageUrl = asset.coverURL
            out.fullUrl = asset.fullURL
            out.metadata = asset.metaData
            return out
        }

        fun toAssetContent(assetEntity: AssetEntity): AssetContent {
            // The entity's row id becomes this content's id, while assetId is copied separately
            // below.
            val out = AssetContent(assetEntity.id)
            out.assetId = assetEntity.assetId
            out.title = assetEntity.title
            out.description = assetEntity.description
            out.imageUrl = assetEntity.imageUrl
            out.fullUrl = assetEntity.fullUrl
            out.metadata = assetEntity.metadata
            return out
        }

        /**
         * The content's id is not passed, so the new entity's id stays at its default of 0.
         */
        fun toAssetEntity(assetContent: AssetContent): AssetEntity {
            return AssetEntity(
                assetId = assetContent.assetId,
                title = assetContent.title,
                description = assetContent.description,
                metadata = assetContent.metadata,
                imageUrl = assetContent.imageUrl,
                fullUrl = assetContent.fullUrl,
            )
        }

        /**
         * Starts at Long.MIN_VALUE and is read and then incremented by each constructor call that
         * omits instanceCount, so the first such instance gets Long.MIN_VALUE.
         */
        var instanceCount = Long.MIN_VALUE
    }
}
