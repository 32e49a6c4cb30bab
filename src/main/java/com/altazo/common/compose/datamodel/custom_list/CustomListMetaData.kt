/*
 * Holds custom list metadata parsed from JSON with Gson. The secondary constructor turns any parse
 * failure or null result into empty defaults, and listIds splits the comma-separated list into
 * Long ids.
 */
package com.altazo.common.compose.datamodel.custom_list

import com.google.gson.Gson
import com.altazo.common.help.TextHelp

data class CustomListMetaData(val about: String = "", val list: String = "", val mixedList: List<MixedListData> = emptyList()) {
    constructor(gson: Gson, jsonString: String, parsed: CustomListMetaData? = try {
        gson.fromJson(jsonString, CustomListMetaData::class.java)
    } catch (_: Throwable) {
        CustomListMetaData()
    }) : this(parsed?.about ?:"", parsed?.list ?:"", parsed?.mixedList ?: emptyList())

    val listIds: List<Long>
        get() = TextHelp.extractCommaSeparatedLongs(list) ?: emptyList()

    fun isValid(): Boolean {
        return true
    }
}
