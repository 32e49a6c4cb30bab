package com.altazo.common.compose.datamodel.activity

import com.google.gson.Gson
import com.altazo.common.compose.datamodel.deeplink.LinkTo

data class ActivityMetaData(
    val linkTo: LinkTo,
    val originalContent: OriginalContentMetaData? = null,
    val liveStreamContent: LiveStreamContent ? = null
) {

    /**
     * Bare bones validator.  Not all properties need to be checked for validity.
     * This validator checks for the existence on a Title, or existence of
     * an originalContent object and it's albumId property.
     */
    fun isValid(): Boolean = (linkTo.title.isNotBlank() || (originalContent?.albumId ?: -1L) > 0)

    /**
     * Parsing never throws here: any Throwable, or a null parse result, gives an empty LinkTo and
     * no original or live-stream content.
     */
    constructor(gson: Gson, jsonString: String, parsed: ActivityMetaData? = try {
            gson.fromJson(jsonString, ActivityMetaData::class.java)
        } catch (t: Throwable) {
            ActivityMetaData(
                linkTo = LinkTo()
            )
        }) : this(
        linkTo = parsed?.linkTo ?: LinkTo(),
        originalContent = parsed?.originalContent,
        liveStreamContent = parsed?.liveStreamContent
    )
}
