package com.altazo.app_common.datamodel.content

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IDisplayRateable
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.view_model.interfaces.ILiveStream
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IContentTextPost
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ILinkToChat
import com.altazo.common.compose.datamodel.interfaces.IProducerInfo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.ICardCellHeaderIdentification
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.OfferResponse

/**
 * Equality and hashCode of a data class use only the constructor parameters, so id and
 * instanceCount decide equality and none of the body properties do. Two default-constructed
 * instances with id 0 still differ, since each takes a new instanceCount.
 */
data class Content(
    override val id: Long = 0L,
    // Distinguishes default-constructed instances in equals/hashCode
    private val instanceCount: Long = CREATOR.instanceCount++
) :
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
    ILiveStream {

    override var assetCount: Int
    override var groupPrivate: Boolean
    override var teleportUrl: String?
    private var title: String?
    private var contentSlug: String?
    override var groupId: Long
    override var groupOwnerId: Long
    override var groupAudienceId: Long
    override var groupAudienceOperator: AudienceOperator
    override var groupChatId: Long
    override var groupImageId: Long
    override var groupImageUrl: String
    override var groupName: String
    override var groupAbout: String
    override var groupAudiences: List<Long>
    override var audiencesToAdd: List<Long>
    override var audiencesToRemove: List<Long>
    override var adminList: List<User>
    override var adminListAdd: List<User>
    override var adminListRemove: List<User>
    override var memberList: List<User>
    override var memberListAdd: List<User>
    override var memberListRemove: List<User>
    override var groupMultiverse: MultiverseProviderResponse
    override var assets: List<AssetResponse>

    /**
     * Type is passed ahead of title here, while the viewed and clicked calls pass title and id
     * first. Keep each argument list in step with the parameter order of the function it calls.
     */
    fun generateUnfavoritedAnalytics(section: Section) {
        CREATOR.generateUnfavoritedAnalytics(
            section,
            type,
            title,
            id,
            contentSlug,
            contentType
        )
    }

    fun generateViewedAnalytics(section: Section) {
        CREATOR.generateViewedAnalytics(section, title, id, type, contentSlug, contentType)
    }

    fun generateClickedAnalytics(section: Section) {
        CREATOR.generateClickedAnalytics(
            section,
            title,
            id,
            type,
            contentSlug,
            contentType
        )
    }

    override fun timeAgo(context: Context): String {
        return TimeHelp.getTimeAgo(context, timestamp)
    }

    /**
     * Zero and negative timestamps both count as invalid. Only strictly positive values pass.
     */
    override val isTimestampValid: Boolean
        get() = timestamp > 0L

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Raised by one on each default construction. Its value serves only as a distinguishing
         * tag, not as a count of live objects.
         */
        var instanceCount: Long
        val ORIGNAL_DATA_TYPE_ALBUM: String
        val ORIGNAL_DATA_TYPE_ALBUM_OFFER: String
        val ORIGNAL_DATA_TYPE_PACK: String
        val ORIGNAL_DATA_TYPE_LEVEL: String
        val ORIGNAL_DATA_TYPE_OBJECT: String
        val ORIGNAL_DATA_TYPE_OFFER: String
        val ORIGNAL_DATA_TYPE_RETAILER: String

        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        /**
         * Per the Parcelable.Creator contract, the array starts with all nulls and the framework
         * fills it.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }

        // Reads the offer linked to an album, or returns an empty offer when there is none
        private fun extractOffer(gson: Gson, album: AlbumFullResponse?): OfferResponse {
            // Starts as an empty offer and is replaced only by a successful parse. A null album, a
            // different linked type or a parse failure all return this empty value, never null.
            var response = OfferResponse()
            if (album != null) {
                val linkedObjectResponse = album.linkedObjectResponse
                val linkedObjectType = album.linkedObjectType
                try {
                    // Compares against the enum constant's name, so the match is exact and
                    // case-sensitive. Any other linked type is ignored.
                    if (linkedObjectType == ClassNameApiMap.OFFER_LOCATION.name) {
                        response = gson.fromJson(linkedObjectResponse, OfferResponse::class.java)
                    }
                } catch (e: Throwable) {
                    // Any Throwable from parsing is logged and swallowed, so callers never see
                    // malformed linked JSON.
                    LogCat.e("javaClass", "Filed to parse linkedObject", e)
                }
            }
            return response
        }

        // Maps a list content type to its analytics type; unknown post subtypes count as posts
        fun getTypeFromContentType(contentType: String): Type {
            // The branches are tried top to bottom, so exact constants win before the prefix
            // fallback in else. If two constants shared a value, the earlier branch would take it.
            return when (contentType) {
                Constants.LIST_CONTENT_TYPE_HOME -> Type.Home
                Constants.LIST_CONTENT_TYPE_FEATURED -> Type.Featured
                Constants.LIST_CONTENT_TYPE_EPISODES -> Type.Episode
                Constants.LIST_CONTENT_TYPE_SERIES -> Type.Series
                Constants.LIST_CONTENT_TYPE_SEASONS -> Type.Seasons
                Constants.LIST_CONTENT_TYPE_CHARITIES -> Type.Charity
                Constants.LIST_CONTENT_TYPE_BRANDS -> Type.Brand
                Constants.LIST_CONTENT_TYPE_CATEGORY -> Type.Category
                Constants.LIST_CONTENT_TYPE_STARS -> Type.Star
                Constants.LIST_CONTENT_TYPE_GROUPS -> Type.Group
                Constants.LIST_CONTENT_TYPE_POST -> Type.Post
                Constants.LIST_CONTENT_TYPE_CUSTOM_LIST -> Type.CustomList
                Constants.LIST_CONTENT_TYPE_NEWS -> Type.News
                Constants.LIST_CONTENT_TYPE_QUIZ -> Type.Quiz
                Constants.LIST_CONTENT_TYPE_QUESTION -> Type.Question
                // Plain activity, text-post and wildcard variants, plus the feed, all report as
                // Activity.
                Constants.LIST_CONTENT_TYPE_ACTIVITY,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_TEXTPOST_WILDCARD,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_WILDCARD,
                Constants.LIST_CONTENT_TYPE_ACTIVITY_WILDCARD_TEXTPOST_WILDCARD,
                Constants.LIST_CONTENT_TYPE_FEED -> Type.Activity
                Constants.LIST_CONTENT_TYPE_PROFILE -> Type.Profile
                Constants.LIST_CONTENT_TYPE_BROWSE -> Type.Browse
                Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY -> Type.TopicCategory
                Constants.LIST_CONTENT_TYPE_TOPIC -> Type.Topic
                Constants.LIST_CONTENT_TYPE_TOPIC_POST -> Type.TopicPost
                Constants.LIST_CONTENT_TYPE_BADGE -> Type.Badge
                Constants.LIST_CONTENT_TYPE_EVENT,
                Constants.LIST_CONTENT_TYPE_EVENTS -> Type.Event
                Constants.LIST_CONTENT_TYPE_PRODUCT,
                Constants.LIST_CONTENT_TYPE_PRODUCTS -> Type.Product
                Constants.LIST_CONTENT_TYPE_MEDIA,
                Constants.LIST_CONTENT_TYPE_MEDIAS -> Type.Media
                Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION -> Type.RetailerLocation
                // The plain retailer type shares the RetailerLocation analytics type.
                Constants.LIST_CONTENT_TYPE_RETAILER -> Type.RetailerLocation
                Constants.LIST_CONTENT_TYPE_INSTRUCTOR,
                Constants.LIST_CONTENT_TYPE_INSTRUCTORS -> Type.Instructor
                Constants.LIST_CONTENT_TYPE_INFLUENCER,
                Constants.LIST_CONTENT_TYPE_INFLUENCERS -> Type.Influencer
                Constants.LIST_CONTENT_TYPE_TEAM,
                Constants.LIST_CONTENT_TYPE_TEAMS -> Type.Team
                else -> if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) Type.Post
                else Type.Undefined
            }
        }
    }
}
