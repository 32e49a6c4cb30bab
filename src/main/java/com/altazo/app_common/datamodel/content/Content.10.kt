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
import java.text.SimpleDateFormat

class Content : IFavoritable, ILikeable, ICommentable, IShareable, IRateable, IDisplayRateable, IJoinable, IFlagable, IGroup,
    IProducerInfo, Parcelable,
    ISourceableContent, ICardCellHeaderIdentification, ILinkToChat, IContentTextPost, IHasTimestamp, ILiveStream {

    private var rating: Double = 0.0
    /**
     * Used by time only for unpublished entries whose metadata timestamp is empty.
     */
    private var timestamp: Long = 0L

    /**
     * Every field has a default, so an ascending sort by order places entries without one last
     * (Integer.MAX_VALUE). Ids use -1 for unset and strings use "".
     */
    data class NewsMetaData(
        val order: Int = Integer.MAX_VALUE,
        val price: Int = 0,
        val rating: Float = 0f,
        val timestamp: String = "",
        val is_published: Boolean = true,
        val is_dark: Boolean = false,
        val has_comments: Boolean = false,
        val imageOffset: ImageOffset = ImageOffset(),
        val is_used_to_published: Boolean = false,
        val total_comments: Int = 0,
        val total_contents: Int = 0,
        val total_likes: Int = 0,
        val access_filter_operator: AudienceOperator = AudienceOperator.AND,
        val access_locked: Boolean = false,
        val access_tag_ids: List<Long> = listOf(),
        val visibility_filter_operator: AudienceOperator = AudienceOperator.AND,
        val visibility_show: Boolean = false,
        val visibility_tag_ids: List<Long> = listOf(),
        val image_vrad: String = "0.000",
        val image_height: Int = 0,
        val image_width: Int = 0,
        val cta_id: Long = -1L,
        val assetsOrder: String = "",
        val albumTypeId: Long = -1L,
        val achievementId: Long = -1L,
        val rankType: String = "",
        val badgeTags: List<String> = listOf(),
        val albumRankType: String = "",
        val leaderboardViewedRankType: String = "",
        val leaderboardCompletedRankType: String = "",
        val likingAlbumTypeId: Long = -1L,
        val sharingAlbumTypeId: Long = -1L,
        val followingAlbumTypeId: Long = -1L,
        val commentingAlbumTypeId: Long = -1L,
        val completedAlbumTypeId: Long = -1L,
        val tournamentViewedRankType: String = "",
        val tournamentCompletedRankType: String = "",
        val assetIds: String = "",
        val hide_header: Boolean = false,
        val similarTournamentIds: List<Long> = listOf(),
        val albumAudienceId: Long = -1L,
        val cta_linkto: LinkTo = LinkTo(),
        val verified: Boolean = false
    ) {

        // Parses the JSON (defaults on failure) and copies the values, replacing missing ones with defaults.
        constructor(
            gson: Gson,
            jsonString: String,
            parsed: NewsMetaData? = try {
                // Gson returns null for an empty or blank string, and an explicit JSON null can
                // leave a non-null-typed field null. That is why every field below is re-checked
                // with ?:.
                gson.fromJson(jsonString, NewsMetaData::class.java)
            } catch (e: Throwable) {
                // Any parse failure, including Errors, yields an all-defaults instance. There
                // is_published is true, while a null parse result falls through to false below.
                NewsMetaData()
            }
        ) : this(
            order = parsed?.order ?: Integer.MAX_VALUE,
            price = parsed?.price ?: 0,
            rating = parsed?.rating ?: 0f,
            timestamp = parsed?.timestamp ?: "",
            is_published =  parsed?.is_published ?: false,
            is_dark =  parsed?.is_dark ?: false,
            has_comments = parsed?.has_comments ?: false,
            imageOffset = parsed?.imageOffset ?: ImageOffset(),
            is_used_to_published = parsed?.is_used_to_published ?: false,
            total_comments = parsed?.total_comments ?: 0,
            total_contents = parsed?.total_contents ?: 0,
            total_likes = parsed?.total_likes ?: 0,
            access_filter_operator = parsed?.access_filter_operator ?: AudienceOperator.AND,
            access_locked = parsed?.access_locked ?: false,
            access_tag_ids = parsed?.access_tag_ids ?: listOf(),
            visibility_filter_operator = parsed?.visibility_filter_operator ?: AudienceOperator.AND,
            visibility_show = parsed?.visibility_show ?: false,
            visibility_tag_ids = parsed?.visibility_tag_ids ?: listOf(),
            image_vrad = parsed?.image_vrad ?: "",
            image_height = parsed?.image_height ?: 0,
            image_width = parsed?.image_width ?: 0,
            cta_id = parsed?.cta_id ?: -1L,
            assetsOrder = parsed?.assetsOrder ?: "",
            albumTypeId = parsed?.albumTypeId ?: -1L,
            achievementId = parsed?.achievementId ?: -1L,
            rankType = parsed?.rankType ?: "",
            badgeTags = parsed?.badgeTags ?: listOf(),
            albumRankType = parsed?.albumRankType ?: "",
            leaderboardViewedRankType = parsed?.leaderboardViewedRankType ?: "",
            leaderboardCompletedRankType = parsed?.leaderboardCompletedRankType ?: "",
            likingAlbumTypeId = parsed?.likingAlbumTypeId ?: -1L,
            sharingAlbumTypeId = parsed?.sharingAlbumTypeId ?: -1L,
            followingAlbumTypeId = parsed?.followingAlbumTypeId ?: -1L,
            commentingAlbumTypeId = parsed?.commentingAlbumTypeId ?: -1L,
            completedAlbumTypeId = parsed?.completedAlbumTypeId ?: -1L,
            tournamentViewedRankType = parsed?.tournamentViewedRankType ?: "",
            tournamentCompletedRankType = parsed?.tournamentCompletedRankType ?: "",
            assetIds = parsed?.assetIds ?: "",
            hide_header = parsed?.hide_header ?: false,
            similarTournamentIds  = parsed?.similarTournamentIds ?: listOf(),
            albumAudienceId = parsed?.albumAudienceId ?: -1L,
            cta_linkto = parsed?.cta_linkto ?: LinkTo(),
            verified = parsed?.verified ?: false
        )

        // Timestamp in milliseconds, 0 when no timestamp is set.
        val timestamp_2: Long
            get() {
                // Both an empty and a whitespace-only timestamp count as unset and give 0.
                if (timestamp.isNullOrBlank()) return 0L
                // Unlike time, a malformed timestamp is not caught here, so a ParseException
                // reaches the caller.
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ").parse(timestamp).time
            }
    }

    val time: Long
        get() {
            // An unpublished entry with no metadata timestamp falls back to the stored timestamp
            // field. An unpublished entry that has a metadata timestamp still parses it below.
            if (!meta_data_2.is_published && (meta_data_2.timestamp == "")) return timestamp

            // Any parse failure, including an empty timestamp on a published entry, yields 0
            // rather than throwing.
            return try {
                // Z expects an RFC 822 zone such as +0000. Text without a zone does not match and
                // ends in the catch.
                val pattern = "yyyy-MM-dd HH:mm:ss.SSSSSSZ"
                // SimpleDateFormat holds mutable parse state, so a fresh instance per call keeps
                // it unshared between threads.
                val sdf = SimpleDateFormat(pattern)
                val date = sdf.parse(meta_data_2.timestamp)
                // parse() is typed nullable, so null maps to 0 as well.
                date?.time ?: 0L
            } catch (e: Exception) {
                0L
            }
        }
}
