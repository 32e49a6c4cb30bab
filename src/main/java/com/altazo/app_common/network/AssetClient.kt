/*
 * Fetches an account's active assets as one page, either by a given list of asset ids or by an
 * open search, and converts each result to AssetContent. The id list is trimmed here, searchAssets
 * is called once, and results follow the order of the requested ids when ids are given.
 */
package com.altazo.app_common.network

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.asset.AssetContent
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.api.IAssetClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo

import javax.inject.Inject

class AssetClient @Inject constructor(override val altazo: Altazo,
                                      private val loggedInUserProvider: ILoggedInUserProvider) :
        IAltazoClient, IAssetClient {

    suspend fun fetchAssets(accountId: Long,
                            assetIds : List<Long>? = null,
                            start: Int,
                            limit: Int,
                            location: Location? = AppCommonApplication.lastLocation
    ) : List<AssetContent>
    {
        //Remove -1 entries, then apply start and limit
        //If list is null size = 0
        val filteredAssetIds = assetIds?.filterNot { it == -1L }?.drop(start)?.take(limit)?: emptyList()

        val assetResponseItems = mutableListOf<AssetContent>()

        //If we have ids but they are consumed we want to return
        if((assetIds!=null && assetIds.isNotEmpty()) && filteredAssetIds.isEmpty())
            // Example: ids [5, -1, 7], start 2, limit 3 leave nothing once -1 is removed and 2 are
            // dropped, so an empty list is returned without searching.
            return assetResponseItems

        // With ids, the page was already cut from the id list, so the search starts at 0; without
        // ids, start pages the plain search.
        searchAssets(
            accountId = accountId,
            displayText =  String(),
            assetIds = filteredAssetIds,
            searchMediaLibrary = false,
            activeOnly = true,
            returnApp = false,
            start = if (filteredAssetIds.isEmpty()) start else 0,
            limit = limit
        )?.also {  assetSearchResponse ->
            if (assetSearchResponse.isValid) {
                assetResponseItems.apply {
                    if (assetIds?.isNotEmpty() == true) {
                        var offset = 0
                        for (assetId in assetIds) {
                            assetSearchResponse.items.find { it.assetId == assetId }?.let {
                                val assetContent = AssetContent.toAssetContent(it)
                                // offset rises by one per match, so hits are appended in assetIds
                                // order; an id listed twice is added twice, and ids without a
                                // match are skipped.
                                add(offset++, assetContent)
                            }
                        }
                    } else {
                        // With no ids, the response order is kept.
                        assetSearchResponse.items.forEach { asset ->
                            val assetContent = AssetContent.toAssetContent(asset)
                            add(assetContent)
                        }
                    }
                }
            }
        }

        // A null or invalid response leaves this empty.
        return assetResponseItems.toList()
    }
}
