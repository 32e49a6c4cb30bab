package com.altazo.app_common.paging.asset

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_asset_keys")
class RemoteAssetKeys(
        val assetId: Long,
        val assetKey: String,
        val prevKey: Int?,
        val nextKey: Int?
){

    /**
     * Left at 0 so Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0


}
