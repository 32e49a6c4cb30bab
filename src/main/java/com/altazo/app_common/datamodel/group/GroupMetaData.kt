/*
 * Holds a group's audience id, multiverse provider response and optional teleport URL. The
 * secondary constructor parses JSON through Gson, then copies each field into the primary
 * constructor with defaults.
 */
package com.altazo.app_common.datamodel.group

import com.google.gson.Gson
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse

data class GroupMetaData  (
    val groupAudienceId: Long = -1L,
    val groupMultiverse: MultiverseProviderResponse = MultiverseProviderResponse(),
    val teleportUrl: String? = null,
) {
    // Parses the JSON string; falls back to default values if parsing fails
    constructor(
        gson: Gson,
        jsonString: String,
        groupMetaDataObject: GroupMetaData? = try {
            gson.fromJson(jsonString, GroupMetaData::class.java)
        } catch (_: Throwable) {
            GroupMetaData()
        }
    ): this(
        groupAudienceId = groupMetaDataObject?.groupAudienceId ?: -1L,
        groupMultiverse = groupMetaDataObject?.groupMultiverse ?: MultiverseProviderResponse(),
        teleportUrl = groupMetaDataObject?.teleportUrl
    )
}
