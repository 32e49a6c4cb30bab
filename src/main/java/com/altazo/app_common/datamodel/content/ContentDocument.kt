package com.altazo.app_common.datamodel.content

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import com.altazo.app_common.datamodel.content.Content.ImageOffset
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.sdk.enums.AudienceOperator

/**
 * A content document as the document store keeps it, with its stored property names, kept apart
 * from [Content], the display model that the app builds from album and offer responses.
 */
data class ContentDocument(
  val id: String = "",
  @PropertyName("published")
  val _published: Any? = null,
  @PropertyName("visibility_publish_at")
  val _publish_at: Any? = null,
  val entity_id: Long =0L,
  val body: String = "",
  @PropertyName("included_child_entity_ids")
  val included_child_entity_ids:List<Long> = listOf(),
  val title: String? = "",
  val likes: Int = 1,
  val revision_id: String = "",
  val translated_from: String = "",
  val description: String? = "",
  val visibility_publish_at: Long =0L,
  @PropertyName("cta_label")
  val cta_label: String? = "",
  val like_id: Long =0L,
  @PropertyName("has_liked")
  val has_liked: Boolean = false,
  @PropertyName("media_entity_id")
  val media_entity_id: Long =0L,
  @PropertyName("asset_id")
  val asset_id: Long =0L,
  val asset_link: String ="",
  @PropertyName("contentName")
  val contentName: String = "",
  @PropertyName("tag_id")
  val tag_id: Long = 0L,
  val attachment_content_id: String ="",
  val celebration_rule_condition_amount:Int = 0,
  @PropertyName("audience_filter_tag_ids")
  private val _audience_filter_tag_ids: List<Long> = listOf(),
  @PropertyName("audience_filter_operator")
  private val _audience_filter_operator: AudienceOperator? = AudienceOperator.NONE,
  @PropertyName("visibility_filter_operator")
  private val _visibility_filter_operator: AudienceOperator? = AudienceOperator.NONE,
  @PropertyName("visibility_tag_ids")
  private val _visibility_tag_ids: List<Long> = listOf(),
  @PropertyName("asset_link")
  val asset_link_for_aggrigated: String = StringConstants.EMPTY_STRING,
  @get:Exclude
  val cta_id: Long = 0L,
  @get:Exclude
  val similarTournamentIds: List<Long> = listOf(),
  @get:Exclude
  val totalShares: Long = 0L,
  @get:Exclude
  val approved: Boolean = false,
  @get:Exclude
  val assetIds: List<Long> = listOf(),
  @get:Exclude
  val leaderboardViewedRankType: String = "",
  @get:Exclude
  val tournamentViewedRankType: String = "",
  @get:Exclude
  val completedAlbumTypeId: Long = 0L,
  @get:Exclude
  val assetsOrder: String = "",
  @get:Exclude
  val albumTypeId: Long = 0L,
  @get:Exclude
  val achievementId: Long =0L,
  @get:Exclude
  val rankType: String = "",
  @get:Exclude
  val albumRankType: String = "",
  @get:Exclude
  val leaderboardCompletedRankType: String = "",
  @get:Exclude
  val likingAlbumTypeId: Long = 0L,
  @get:Exclude
  val sharingAlbumTypeId: Long = 0L,
  @get:Exclude
  val followingAlbumTypeId: Long = 0L,
  @get:Exclude
  val commentingAlbumTypeId: Long = 0L,
  @get:Exclude
  val tournamentCompletedRankType: String = "",
  @get:Exclude
  val album_audience_id: Long? =0L,
  @get:Exclude
  private val tag_earnings: TagEarningsMeta = TagEarningsMeta.EMPTY_TAG_EARNINGS_META,
  @get:Exclude
  private val _link_to: LinkTo = LinkTo(),

){

    // Declared in the body, not the constructor, so rating and timestamp are left out of the
    // generated equals, hashCode, copy and toString. Two ContentDocuments that differ only here compare
    // equal, and copy() resets both to 0.
    private var rating:Double = 0.0
    private var timestamp:Long = 0L

    // No field has a default, so every value must be supplied when this is constructed. Some types
    // differ from the matching ContentDocument fields. assetIds here is one String, while ContentDocument.assetIds
    // is a List<Long>. albumAudienceId is a non-null Long, while album_audience_id may be null.
    // Moving values between the two needs an explicit conversion.
    data class NewsMetaData(
        val order:Int,
        val price:Int,
        val rating: Float,
        val timestamp: String,
        val is_published: Boolean,
        val is_dark: Boolean,
        val has_comments: Boolean,
        val imageOffset: ImageOffset,
        val is_used_to_published: Boolean,
        val total_comments: Int,
        val total_contents: Int,
        val total_likes: Int,
        val access_filter_operator: AudienceOperator,
        val access_locked:Boolean,
        val access_tag_ids: List<Long>,
        val visibility_filter_operator: AudienceOperator,
        val visibility_show:Boolean,
        val visibility_tag_ids: List<Long>,
        val image_vrad:String,
        val image_height:Int,
        val image_width:Int,
        val cta_id:Long,
        val assetsOrder:String,
        val albumTypeId:Long,
        val achievementId:Long,
        val rankType:String,
        val badgeTags: List<String>,
        val albumRankType:String,
        val leaderboardViewedRankType:String,
        val leaderboardCompletedRankType:String,
        val likingAlbumTypeId:Long,
        val sharingAlbumTypeId:Long,
        val followingAlbumTypeId:Long,
        val commentingAlbumTypeId:Long,
        val completedAlbumTypeId:Long,
        val tournamentViewedRankType:String,
        val tournamentCompletedRankType:String,
        val assetIds:String,
        val hide_header:Boolean,
        val similarTournamentIds:List<Long>,
        val albumAudienceId: Long,
        val cta_linkto: LinkTo,
        val verified:Boolean
    ){}

}
