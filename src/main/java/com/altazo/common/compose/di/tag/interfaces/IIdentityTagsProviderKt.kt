@file:JvmName("IIdentityTagsProviderKt")

package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.datamodel.tag.CuratedAudiencesAlbumMetaData
import com.altazo.common.compose.datamodel.tag.Tags
import com.altazo.common.compose.datamodel.tag.TagsCategoryAudienceMetaData
import com.altazo.common.compose.datamodel.tag.TagsCategoryMetaData
import com.altazo.common.help.WidgetHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AudienceResponse

/**
 * Builds one Tags entry for an audience inside an album. Group fields come from the album's
 * metadata, and tag fields come from the audience.
 */
fun toTags(
    album: AlbumFullResponse,
    filterTab: CuratedAudiencesAlbumMetaData.AudienceFilterTabs?,
    filterTabOrder: Int,
    audience: AudienceResponse,
    userSelectedTags: List<Long>
): Tags {
    val albumTag = Tags()
    albumTag.tag_group = Tags.TagGroup()

    val id = album.albumId
    // Parses the album metadata. The result is null when the metadata is null, empty or malformed,
    // and then the group keeps the Tags.TagGroup defaults for these fields.
    val tCM = album.metaData.toTagsCategoryMetaData(id)
    if (tCM != null) {
        albumTag.tag_group?.hashkey = tCM.getHashKey()
        albumTag.tag_group?.is_ecosystem_group = tCM.getIs_ecosystem_group()
        albumTag.tag_group?.order = tCM.getOrder()
        albumTag.tag_group?.is_multiple = tCM.getIs_multiple()
        albumTag.tag_group?.is_required = tCM.getIs_required()
        albumTag.tag_group?.limit_by_language = tCM.getLimit_by_language()
        albumTag.tag_group?.show_on_onboarding = tCM.getShow_on_onboarding()
        albumTag.tag_group?.show_on_profile = tCM.getShow_on_profile()
        albumTag.tag_group?.shown_in_tab = tCM.getShown_in_tab()
    }

    // Set after the metadata copy, so id and title always come from the album.
    albumTag.tag_group?.id = album.albumId
    albumTag.tag_group?.title = album.title
    albumTag.tag_group?.experience = 0
    albumTag.tag_group?.show_company = false

    val audTagCat = audience.metaData.toTagsCategoryAudienceMetaData(audience.id)
    if (audTagCat != null) {
        albumTag.type = audTagCat.getType()
        albumTag.order = audTagCat.getOrder()
        albumTag.verification_code = audTagCat.getVerification_code()
        albumTag.verification_required = audTagCat.getVerification_required()
        albumTag.tag_category = audTagCat.getTag_category()
    } else {
        albumTag.type = SharedConstants.TAG
        albumTag.order = 0
        albumTag.tag_category = Tags.TagCategory()
        if (filterTab != null) {
            // The tab order doubles as the category hashkey; for example, order 2 gives hashkey
            // "2".
            albumTag.tag_category?.hashkey = filterTabOrder.toString()
            albumTag.tag_category?.order = filterTabOrder
            albumTag.tag_category?.title = filterTab.getTitle()
        }
    }


    // The tag is checked only if the audience id is among the selected ids, so an empty list
    // leaves it unchecked.
    albumTag.isChecked = userSelectedTags.contains(audience.id)
    albumTag.tagged = false
    albumTag.tagId = audience.id
    albumTag.title = audience.name
    albumTag.userCount = WidgetHelp.safeLongToInt(audience.accountCount)

    return albumTag
}


/**
 * Converts a JSON string representing meta data into a TagsCategoryMetaData object.
 *
 * @receiver The JSON string containing meta data.
 * @param logId The logId associated with the meta data.
 * @return A TagsCategoryMetaData object parsed from the JSON string, or null if parsing fails.
 */
fun String?.toTagsCategoryMetaData(logId: Long): TagsCategoryMetaData? {
    // Any exception thrown while parsing is turned into null rather than passed on.
    return try {
        Altazo.getInstance().gson.fromJson(this, TagsCategoryMetaData::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * Creates a TagsCategoryAudienceMetaData object for the given meta data.
 *
 * @receiver The JSON string containing meta data; it is not parsed.
 * @param id The id associated with the meta data.
 * @return An empty TagsCategoryAudienceMetaData object.
 */
fun String?.toTagsCategoryAudienceMetaData(id: Long?): TagsCategoryAudienceMetaData {
    return TagsCategoryAudienceMetaData()
}
