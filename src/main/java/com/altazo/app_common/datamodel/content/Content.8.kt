package com.altazo.app_common.datamodel.content

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import java.util.Date
import java.util.EnumMap

/**
 * The content class may have any of these properties
 */
class Content:
    IFavoritable,
    ILikeable,
    ICommentable,
    IShareable,
    IRateable,
    IDisplayRateable,
    IJoinable,
    IFlagable,
    IGroup,
    IProducerInfo,
    Parcelable,
    ISourceableContent,
    ICardCellHeaderIdentification,
    ILinkToChat,
    IContentTextPost,
    IHasTimestamp,
    ILiveStream
{

    // The JSON key "id" maps to coreId. crudeTimestamp below is also derived from this value.
    @SerializedName("id")               override var coreId:            Long?   = null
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
    @SerializedName("genres")           override var genres:             List<Genre>? = null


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
    @SerializedName("content_products") var content_products:   List<Content>? = null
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
    override var star_count: Int = 0
    override var tapped_stars: Int = 0
    /***
     * callback item for the number of likes
     */
    override var like_count: Int = 0
    @Exclude
    @get:Exclude
    override var liked_by_me: Boolean = false
    /***
     * Callback item for the number of joins
     */
    override var join_count: Int = 0
    @Exclude
    @get:Exclude
    override var joined_by_me: Boolean = false

    // The card image comes from cover_photo, not thumb_photo.
    override val imageUrl: String?
        get() = cover_photo
    // Any non-null cover_photo marks the item as video. A null cover_photo marks it as audio.
    override val myEntityType: EntityType
        get() = if(cover_photo != null) EntityType.VideoEntity else EntityType.AudioEntity
    override var contentText: String? = null
    // This is null whenever coreId is null. Otherwise the id is passed through millisecondsToLong
    // before being wrapped in a Date.
    override val crudeTimestamp: Date?
        get() = coreId?.let{ Date(millisecondsToLong(it)) }

    // The main metadata
    class ContentMetaData(
                        val zobject: String = "",
                        val title: String = "",
                        val friendly_title: String = "",
                        val description: String = "",
                        val zype_id: String = "",
                        val thumb_photo: String = "",
                        val cover_photo: String = "",
                        val altazo_category_id: Long = -1L,
                        val altazo_audience_id: Long = -1L,
                        val altazo_album_id: Long = -1L,
                        val altazo_offer_id: Long = -1L,
                        val altazo_offer_location_id: Long = -1L,
                        val total_episodes: Int = -1,
                        val episode_number: Int = -1,
                        val order_category: Int? = null,
                        val external_link: String? = null,
                        val series_id: String = "",
                        val genres: List<Genre> = emptyList(),
                        val stars: List<Stars> = emptyList(),
                        val videos: List<Video> = emptyList()) {

        // Falls back to default metadata when the JSON cannot be parsed
        constructor(
            gson: Gson,
            jsonString: String,
            parsed: ContentMetaData = try {
                // The parse runs once, as a default argument, and its result feeds every field of
                // the primary constructor below. A caller that passes `parsed` directly skips the
                // parse.
                gson.fromJson(jsonString, ContentMetaData::class.java)
            } catch (e: Throwable) {
                // Any Throwable from parsing, not only malformed JSON, gives all-default metadata:
                // empty strings, -1 for ids and counts, empty lists, and null order_category and
                // external_link.
                ContentMetaData()
            }
        ) : this(
            parsed.zobject,
            parsed.title,
            parsed.friendly_title,
            parsed.description,
            parsed.zype_id,
            parsed.thumb_photo,
            parsed.cover_photo,
            parsed.altazo_category_id,
            parsed.altazo_audience_id,
            parsed.altazo_album_id,
            parsed.altazo_offer_id,
            parsed.altazo_offer_location_id,
            parsed.total_episodes,
            parsed.episode_number,
            parsed.order_category,
            parsed.external_link,
            parsed.series_id,
            parsed.genres,
            parsed.stars,
            parsed.videos
        )
    }

    // Android looks up a Parcelable's creator through a static field named CREATOR. Naming the
    // companion CREATOR makes Kotlin expose it as that static field on Content, so this name must
    // not change.
    companion object CREATOR : Parcelable.Creator<Content> {

        /**
         * Records two events with the same aggregate. The first has no parameters; the second
         * carries the title as its only parameter. The other like and favorite methods follow the
         * same pattern.
         */
        fun generateSharedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String ) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Shared, type = type),
                aggregate = Aggregate.Shared,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Shared, type= type, parameters =  listOf(title)),
                aggregate = Aggregate.Shared,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }

        /**
         * Records only one event, and it uses Aggregate.Clicked rather than a watched aggregate.
         */
        fun generateWatchedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Watched, type = type, parameters = listOf(title)),
                aggregate = Aggregate.Clicked,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }

        fun generateLikedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Liked, type = type),
                aggregate = Aggregate.Liked,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Liked, type= type, parameters =  listOf(title)),
                aggregate = Aggregate.Liked,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }

        fun generateUnlikedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Unliked, type = type),
                aggregate = Aggregate.Unliked,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Unliked, type= type, parameters =  listOf(title)),
                aggregate = Aggregate.Unliked,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }

        fun generateFavoritedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Favorited, type = type),
                aggregate = Aggregate.Favorited,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Favorited, type= type, parameters =  listOf(title)),
                aggregate = Aggregate.Favorited,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }

        fun generateUnfavoritedAnalytics(section: Section, type: Type, title: String, contentId: Long, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Unfavorited, type = type),
                aggregate = Aggregate.Unfavorited,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Unfavorited, type= type, parameters =  listOf(title)),
                aggregate = Aggregate.Unfavorited,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }

        /**
         * The parameter order here is (section, title, contentId, type, ...), not the (section,
         * type, title, contentId, ...) order of the methods above. Positional callers must follow
         * this order. The aggregate is Aggregate.Clicked, not a viewed aggregate.
         */
        fun generateViewedAnalytics(section: Section, title: String, contentId: Long, type: Type, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Viewed, type = type),
                aggregate = Aggregate.Clicked,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Viewed, type= type, parameters =  listOf(title)),
                aggregate = Aggregate.Clicked,
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }

        /**
         * No aggregate argument is passed, so both events use whatever default addAnalytic
         * declares. The parameter order matches generateViewedAnalytics.
         */
        fun generateClickedAnalytics(section: Section, title: String, contentId: Long, type: Type, contentSlug: String, contentType: String) {
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action = Action.Clicked, type = type),
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
            AppCommonApplication.addAnalytic(
                analytic = Analytic(com.altazo.common.compose.datamodel.analytics.Category.Usage, section, action= Action.Clicked, type= type, parameters =  listOf(title)),
                content_slug = contentSlug,
                content_id = contentId,
                zobject = contentType
            )
        }
    }

}
