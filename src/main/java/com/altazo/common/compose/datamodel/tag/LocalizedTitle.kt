package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName

/**
 * One translation of a Tag's title.
 */
class LocalizedTitle {
    /**
     * The language code, for example "en".
     */
    @SerializedName("language")
    val languageCode: String? = null

    @SerializedName("title")
    val title: String? = null
}
