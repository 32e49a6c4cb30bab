/*
 * Holds the tag API payload of categories, tabs and audience tags. The Gson constructor turns any
 * parse exception into an empty response. isValid reports whether any list has entries.
 */
package com.altazo.common.compose.datamodel.tag

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.altazo.common.compose.datamodel.tag.Tags.TagCategory

data class TagResponse(
    @SerializedName("categories")
    var categories: List<TagCategory> = emptyList(),

    @SerializedName("tabs")
    var tabs: List<TagTab> = emptyList(),

    @SerializedName("audience_ids")
    var audienceIds: List<TagDataModel> = emptyList()
) {
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: TagResponse? = try {
            gson.fromJson(jsonString, TagResponse::class.java) // parse to Gson object
        } catch (e : Throwable) {
            TagResponse()
        }
    ) : this(
        categories = parsed?.categories ?: emptyList(),
        tabs = parsed?.tabs ?: emptyList(),
        audienceIds = parsed?.audienceIds ?: emptyList())

    fun isValid(): Boolean = !categories.isEmpty() || !audienceIds.isEmpty() || !tabs.isEmpty()
}
