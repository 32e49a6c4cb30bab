package com.altazo.app_common.datamodel.content

import android.os.Parcelable
import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.sdk.enums.AudienceOperator

/**
 * As a data class, equals, hashCode, copy and toString cover only these four constructor
 * properties, so two Content values with the same rating, timestamp, title and description compare
 * equal.
 */
data class Content(
    private var rating: Double,
    private var timestamp: Long,
    private var title: String,
    private var description: String
) : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable,
    IJoinable, IFlagable, IGroup, IProducerInfo, Parcelable, ISourceableContent, ICardCellHeaderIdentification,
    ILinkToChat, IContentTextPost, IHasTimestamp, ILiveStream {

    /**
     * The defaults here give 0 for ids and counts, while the secondary constructor gives -1 when
     * parsed is null, so 0 and -1 mean different things to readers of these fields.
     */
    data class ContentMetaData(
        val zobject: String="",
        val title: String="",
        val friendly_title: String="",
        val description: String="",
        val zype_id: String="",
        val thumb_photo: String="",
        val cover_photo: String="",
        val altazo_category_id: Long=0,
        val altazo_audience_id: Long=0,
        val altazo_album_id: Long=0,
        val altazo_offer_id: Long=0,
        val altazo_offer_location_id: Long=0,
        val total_episodes: Int=0,
        val episode_number: Int=0,
        val order_category: Int?=null,
        val external_link: String?=null,
        val series_id: String="",
        val genres: List<Genre> = listOf(),
        val stars: List<Stars> = listOf(),
        val videos: List<Video> = listOf()
    ) {
        // Copies the already parsed metadata, falling back to empty values and -1 ids/counts when absent
        constructor(gson: Gson, jsonString: String, parsed: ContentMetaData?) : this(
            zobject= parsed?.zobject ?: "",
            title= parsed?.title ?: "",
            friendly_title= parsed?.friendly_title ?: "",
            description= parsed?.description ?: "",
            zype_id= parsed?.zype_id ?: "",
            thumb_photo= parsed?.thumb_photo ?: "",
            cover_photo= parsed?.cover_photo ?: "",
            altazo_category_id= parsed?.altazo_category_id ?: -1,
            altazo_audience_id= parsed?.altazo_audience_id ?: -1,
            altazo_album_id= parsed?.altazo_album_id ?: -1,
            altazo_offer_id= parsed?.altazo_offer_id ?: -1,
            altazo_offer_location_id= parsed?.altazo_offer_location_id ?: -1,
            total_episodes= parsed?.total_episodes ?: -1,
            episode_number= parsed?.episode_number ?: -1,
            order_category= parsed?.order_category,
            external_link= parsed?.external_link,
            series_id= parsed?.series_id ?: "",
            genres= parsed?.genres ?: listOf(),
            stars= parsed?.stars ?: listOf(),
            videos= parsed?.videos ?: listOf()
        )

        /**
         * Validity rests on zype_id alone. Metadata built from a null parsed value always fails
         * this check because zype_id falls back to an empty string.
         */
        fun isValid(): Boolean {
            // isNotBlank also rejects a whitespace-only id, not just an empty one.
            return zype_id.isNotBlank()
        }
    }

    /**
     * An offset of 0,0 is the default, so a missing offset is the same as no shift.
     */
    data class ImageOffset(val x: Int = 0, val y: Int = 0)

    /**
     * This is a plain class, not a data class, so two instances with identical fields are still
     * unequal. No parameter has a default, so every field must be supplied. Its timestamp is a
     * String, unlike the Long timestamp on Content.
     */
    class NewsMetaData(
        private val order: Int,
        private val price: Int,
        private val rating: Float,
        private val timestamp: String,
        private val is_published: Boolean,
        private val is_dark: Boolean,
        private val has_comments: Boolean,
        private val imageOffset: ImageOffset,
        private val is_used_to_published:Boolean,
        private val total_comments:Int,
        private val total_contents:Int,
        private val total_likes: Int,
        private val access_filter_operator: AudienceOperator,
        private val access_locked: Boolean,
        private val access_tag_ids: List<Long>,
        private val visibility_filter_operator: AudienceOperator,
        private val visibility_show: Boolean,
        private val visibility_tag_ids: List<Long>,
        private val image_vrad: String,
        private val image_height: Int,
        private val image_width: Int,
        private val cta_id: Long,
        private val assetsOrder: String,
        private val albumTypeId: Long,
        private val achievementId: Long,
        private val rankType: String,
        private val badgeTags: List<String>,
        private val albumRankType: String,
        private val leaderboardViewedRankType: String,
        private val leaderboardCompletedRankType: String,
        private val likingAlbumTypeId:Long,
        private val sharingAlbumTypeId:Long,
        private val followingAlbumTypeId:Long,
        private val commentingAlbumTypeId:Long,
        private val completedAlbumTypeId:Long,
        private val tournamentViewedRankType: String,
        private val tournamentCompletedRankType: String,
        private val assetIds: String,
        private val hide_header: Boolean,
        private val similarTournamentIds:List<Long>,
        private val albumAudienceId:Long,
        private val cta_linkto: LinkTo,
        private val verified: Boolean
    )
}
