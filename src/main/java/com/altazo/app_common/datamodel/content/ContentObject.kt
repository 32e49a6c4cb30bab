package com.altazo.app_common.datamodel.content

import com.google.firebase.firestore.Exclude
import com.google.gson.annotations.SerializedName
import com.altazo.app_common.datamodel.content.Content.ContentMetaData
import com.altazo.app_common.datamodel.group.Group
import java.util.EnumMap

/**
 * The content class may have any of these properties
 *
 * A content object as its JSON feed sends it (read by Gson), kept apart from [Content], the
 * display model that the app builds from album and offer responses.
 */
class ContentObject
{
    // The JSON key "id" maps to coreId. crudeTimestamp below is also derived from this value.
    @SerializedName("id")               var coreId:            Long?   = null
                                                // There is no @SerializedName here, so Gson matches
                                                // the JSON key "user_id" by the field name.
                                                var user_id:            Long?   = null

    @SerializedName("zobject")          var zobject:            String? = null
    // Gson fills this field by reflection. If the JSON has no "title", the field stays
    // uninitialized, and reading it throws UninitializedPropertyAccessException.
    @SerializedName("title")            lateinit var title:              String
    @SerializedName("friendly_title")   var friendly_title:     String? = null
    // Same as title: a payload without "description" leaves this field unset, and reading it
    // throws.
    @SerializedName("description")      lateinit var description:        String
    @SerializedName("zype_id")          var zype_id:            String? = null
    @SerializedName("thumb_photo")      var thumb_photo:        String? = null
    @SerializedName("cover_photo")      var cover_photo:        String? = null
    // The JSON keys here have no "altazo_" prefix. Only the Kotlin field names carry it, and the
    // same holds for the next three fields.
    @SerializedName("category_id")      var altazo_category_id: Long?   = null
    @SerializedName("audience_id")      var altazo_audience_id: Long?   = null
    @SerializedName("album_id")         var altazo_album_id:    Long?   = null
    @SerializedName("offer_id")         var altazo_offer_id:    Long?   = null
    // The JSON key "offer_location_id" maps to a camel-case field, unlike the snake-case fields
    // around it.
    @SerializedName("offer_location_id")var offerLocationId:    Long?   = null
    @SerializedName("total_episodes")   var total_episodes:     Int?    = null
    @SerializedName("episode_number")   var episode_number:     Int?    = null
    @SerializedName("order_category")   var order_category:     Int?    = null
    @SerializedName("external_link")    var external_link:      String? = null
    @SerializedName("series_id")        var series_id:          String? = null
    @SerializedName("genres")           var genres:             List<Genre>? = null


    @SerializedName("authors")          var authors:            List<ProfileBasic>? = null

    @SerializedName("stars")            var stars:              List<Stars>? = null

    @SerializedName("event_start")      var event_start:        String? = null
    @SerializedName("event_stream")     var event_stream:       String? = null
    @SerializedName("producer_info")    var producer_info:      String? = null
    @SerializedName("group")            var group:              Group?  = null
    @SerializedName("group_id")         var group_id:           Long?   = null
    @SerializedName("product_items")    var product_items:      List<ContentProduct>? = null
    @SerializedName("product_id")       var product_id:         Long?   = null
    // Nested entries are parsed as full Content objects, so each one can carry its own
    // content_products.
    @SerializedName("content_products") var content_products:   List<ContentObject>? = null
    @SerializedName("videos")           var videos:             List<Video>? = null
    @SerializedName("video_sources")    var video_sources:      List<VideoSource>? = null
    @SerializedName("analytic_aggregates")
                                        var analytic_aggregates:List<AnalyticsAggregate>? = null
    // There is no @SerializedName, so Gson reads the key "metadata" by field name. When Gson sets
    // the field by reflection, it bypasses the custom setter.
    var metadata:           ContentMetaData?  = null
        set(value) {
            val metaKeyVal = EnumMap<Options, Any?>(Options::class.java)
            metaKeyVal[Options.ASSET_ID]     = value?.zype_id ?: ""
            metaKeyVal[Options.CATEGORY_ID]  = value?.altazo_category_id
            metaKeyVal[Options.AUDIENCE_ID]  = value?.altazo_audience_id
            metaKeyVal[Options.COMPLETED_CONTENT] = 0
            // The new value is stored as given, including null.
            field = value

        }
    /***
     * Callback item for the number of stars
     */
    var star_count: Int = 0
    var tapped_stars: Int = 0
    /***
     * callback item for the number of likes
     */
    var like_count: Int = 0
    @Exclude
    @get:Exclude
    var liked_by_me: Boolean = false
    /***
     * Callback item for the number of joins
     */
    var join_count: Int = 0
    @Exclude
    @get:Exclude
    var joined_by_me: Boolean = false

    // The card image comes from cover_photo, not thumb_photo.
    val imageUrl: String?
        get() = cover_photo
    // Any non-null cover_photo marks the item as video. A null cover_photo marks it as audio.
    val myEntityType: EntityType
        get() = if(cover_photo != null) EntityType.VideoEntity else EntityType.AudioEntity
    var contentText: String? = null

}
