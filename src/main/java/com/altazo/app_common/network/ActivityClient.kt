/*
 * Builds, queries and deletes activity feed entries, which live on the Altazo backend as albums.
 * The fetch methods run on the IO dispatcher and call the album API synchronously. They turn any
 * thrown error or invalid result into an empty Activity or an empty list, so callers never see an
 * exception from them. Every creation path starts from a Content or a CustomList and uses the
 * generate helpers to derive the link URL, title, description, visibility and live-stream data. It
 * then goes through the general createActivity, which serializes ActivityMetaData to JSON, creates
 * an "activity" album and re-fetches it by id. createPost follows the same route with a "textpost"
 * album, and like and share operations are delegated to the injected likable and shareable
 * clients.
 */
package com.altazo.app_common.network

import android.app.Application
import android.location.Location
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAlbumClient
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.activity.LiveStreamContent
import com.altazo.common.compose.datamodel.activity.OriginalContentMetaData
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.common.help.AppHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides the abilities to query, create and delete activity items
 */
class ActivityClient @Inject constructor(val application: Application,
                                         override val altazo: Altazo,
                                         private val likableClient: IWorksOnLikable = LikableClient(altazo),
                                         private val shareableClient: IWorksOnShareable = ShareableClient(application, altazo),
) : IWorksOnLikable by likableClient, IWorksOnShareable by shareableClient, IAlbumClient, IAltazoClient {

    /**
     * Activity lists reuse the album default sort field, exposed here under an activity-specific
     * name.
     */
    companion object {
        val DefaultActivitySortField = Constants.defaultAlbumSortField
    }

    /**
     * @return the [Activity] of the given album
     */
    suspend fun fetchActivity(accountId: Long = AccountHelp.accountId(), activityAlbumId: Long): Activity = withContext(Dispatchers.IO) {
        // A single activity asks for previews of size 5 for likes, assets, notes, connections and
        // audiences, while the list query below asks for only one asset preview per item.
        val params = mutableMapOf<String, Any?>(
                Pair("accountId", accountId),
                Pair("albumId", activityAlbumId),
                Pair("likePreviewSize", 5),
                Pair("assetPreviewSize", 5),
                Pair("notePreviewSize", 5),
                Pair("connectionPreviewSize", 5),
                Pair("audiencePreviewSize", 5),
        )
        // The call is only built here; it is executed inside the try below, so a failure while
        // building it is not caught.
        val call = altazo.api().albumApi().getAlbum(params)
        /** failures end up as an empty activity **/
        val result = try {
            // executeSynchronously blocks the current thread, which is acceptable only because the
            // whole body runs inside withContext(Dispatchers.IO).
            call.executeSynchronously()
        } catch (e: Throwable) {
            null
        }
        // A thrown error (result null) and a result with isValid false both produce an empty
        // Activity(), so callers must inspect the returned Activity to tell a miss from a success.
        if(result?.isValid == true) {
            Activity(result)
        } else {
            Activity()
        }
    }

    /**
     * @return a list of [Activity]
     */
    suspend fun fetchActivityList(
            accountId: Long,
            start: Int,
            limit: Int,
            audienceIds: List<Long>? = null,
            categoryIds: List<Long>? = null,
            categoryFilterIds: List<Long>? = null,
            filters: List<Ownership>? = null,
            sortField: AlbumApiMap? = null,
            searchKeyword: String? = null,
            albumTypes: List<String>,
            includeTextPosts: Boolean = false,
            location: Location? = null
    ): List<Activity> =
            withContext(Dispatchers.IO) {
                // Parameters are collected into a nullable-valued map with add, and the keys are
                // the names searchAlbums expects.
                val params = mutableMapOf<String, Any?>()
                        .also { out ->
                            out.add("accountId", accountId);
                            out.add("appKey", altazo.appKey);

                            out.add("start", start)
                            out.add("limit", limit)
                            // An empty category or audience list is replaced by null, so an empty
                            // selection and no selection reach the API in the same form.
                            out.add("categoryIds", if ((categoryIds).isNullOrEmpty()) null else categoryIds)
                            out.add("audienceIds", if ((audienceIds).isNullOrEmpty()) null else audienceIds)
                            out.add("filter", filters)
                            out.add("includeLiked", true)
                            out.add("includeFavorited", true)
                            out.add("includeRating", true)
                            // The album type filter is only added when at least one type is given.
                            // Text posts join a given filter; an empty filter already matches them.
                            val types = if (includeTextPosts && albumTypes.isNotEmpty()) (albumTypes + Activity.POST_TYPE).distinct() else albumTypes
                            // Worked example: albumTypes ["activity", POST_TYPE] with
                            // includeTextPosts true gives two entries after distinct, not three.
                            // albumTypes empty gives an empty types list and no albumType key,
                            // whatever includeTextPosts says.
                            if (types.isNotEmpty()) {
                                out.add("albumType", types);
                            }

                            // sort properties
                            out.add("sortField", sortField)
                            // Results are always requested in descending order of sortField, and a
                            // null sortField is passed through as null.
                            out.add("descending", true)
                            out.add("categoryFilterIds", if (categoryFilterIds.isNullOrEmpty()) null else categoryFilterIds)
                            out.add("excludeAlbumIds", null)
                            out.add("excludeAudienceIds", null)

                            // previews
                            out.add("assetPreviewSize", 1);
                            // The list view requests one asset preview per activity but up to 100
                            // audience previews.
                            out.add("audiencePreviewSize", 100)

                            out.add("location", location)

                            // A null, empty or whitespace-only keyword leaves the keyword key out
                            // of the map entirely.
                            if(!searchKeyword.isNullOrBlank()) {
                                out.add("keyword", searchKeyword)
                            }
                            // Every list search uses the cloud index mode, whatever the other
                            // filters are.
                            out.add("searchMode", SearchIndexMode.CLOUDINDEX)
                        }
                val call = altazo.api().albumApi().searchAlbums(params)
                /** failures end up as an empty list **/
                val result = try {
                    call.executeSynchronously()
                } catch (e: Throwable) {
                    null
                }

                // The list starts empty and stays empty on a thrown error or an invalid result, so
                // callers cannot tell a failure from no matches.
                val out = mutableListOf<Activity>()
                if(result?.isValid == true) {
                    // Each returned album item is wrapped in an Activity in server order, so no
                    // filtering or re-sorting happens on the client.
                    result.items.map { Activity(it) }.let {
                        out.addAll(it)
                    }
                }

                // The labelled return exits the withContext lambda, not the enclosing function,
                // and hands the list back as its value.
                return@withContext out
            }


    /**
     * create a new activity
     */
    suspend fun createActivity(
            linkedObjectId: Long? = null,
            linkedObjectType: String? = null,
            linkTo: LinkTo,
            albumTypeId: Long,
            description: String?,
            visibility: Visibility = Visibility.PUBLIC,
            categoryIds: List<Long> = emptyList(),
            audienceIds: List<Long> = emptyList(),
            categoryFilterIds: List<Long>? = null,
            location: Location? = null,
            liveStreamContent: LiveStreamContent? = null
    ): Activity {
        // The link target and optional live-stream data are wrapped in ActivityMetaData and stored
        // as a JSON string in the album's metaData field.
        val data = ActivityMetaData(linkTo, liveStreamContent = liveStreamContent)
        val activityMetaData = gson.toJson(data, ActivityMetaData::class.java)

        // Activities are albums of type "activity" whose title is the link title. Anyone may read,
        // write and add, but public delete is off. A null location sends null latitude and
        // longitude.
        return createAlbum(
            accountId = AccountHelp.accountId(),
            title = linkTo.title,
            description = description,
            albumType = "activity",
            albumTypeId = albumTypeId,
            publicRead = true,
            publicWrite = true,
            publicDelete = false,
            publicAdd = true,
            latitude = location?.latitude,
            longitude = location?.longitude,
            visibility = if (AccountHelp.profile().isFlagged) Visibility.PRIVATE else visibility,
            metaData = activityMetaData,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            linkedObjectId = linkedObjectId,
            linkedObjectType = linkedObjectType,
        ).run {
            // On success the new album is fetched again through fetchActivity to return a fully
            // populated Activity with previews, so one creation costs two network calls. An
            // invalid create result yields an empty Activity().
            if(isValid) {
                fetchActivity(activityAlbumId = this.albumId)
            } else {
                Activity()
            }
        }
    }

    /**
     * create a new activity
     */
    suspend fun createActivity(
            activityType: ActivityType,
            content: Content,
            location: Location? = null,
            categoryFilterIds: List<Long>? = null
    ): Activity {
        /** NOTE: we do NOT attach a Quiz as a linked object **/
        val linkedObjectId = if(content.type.isTypeOf(Type.Quiz)) null else content.albumId
        // For quiz content both linked values are null, so the LinkTo value below becomes the
        // string "null" through Kotlin's toString on a null Long.
        val linkedObjectType = if(content.type.isTypeOf(Type.Quiz)) null else ClassNameApiMap.ALBUM.name

        // The title is computed before the call because it depends on both the content type and
        // the activity type, as described in generateContentLinkToTitle.
        val linkToTitle = generateContentLinkToTitle(content = content, activityType = activityType)

        // All per-content choices come from the generate helpers: link, visibility, description
        // and live-stream data. Category and audience ids are copied straight from the content.
        return createActivity(
            linkTo = LinkTo(
                url = generateContentLink(content = content),
                title = linkToTitle,
                value = linkedObjectId.toString(),
            ),
            linkedObjectId = linkedObjectId,
            linkedObjectType = linkedObjectType,
            visibility = generateVisibility(content = content, activityType = activityType),
            description = generatedContentDescription(content),
            albumTypeId = activityType.albumTypeId,
            categoryIds = content.categoryIds,
            audienceIds = content.audienceIds,
            liveStreamContent = generateContentLiveStreamContent(content = content, activityType = activityType),
            location = location,
            categoryFilterIds = categoryFilterIds
        )
    }

    /**
     * create a new activity
     */
    suspend fun createActivity(
            activityType: ActivityType,
            customList: CustomList,
            contents: List<Content>,
            location: Location? = null,
            categoryFilterIds: List<Long>? = null
    ): Activity {
        // For a custom list the URL is always "/content/<id>", so id 42 gives "/content/42". An
        // empty contents list falls back to an empty Content() for the title. Category and
        // audience ids are concatenated across all contents with flatMap, keeping duplicates.
        // Visibility is taken from the list itself.
        return createActivity(
            linkTo = LinkTo(
                url = String.format("/content/%d", customList.id),
                title = generateContentLinkToTitle(
                    content = contents.firstOrNull() ?: Content(),
                    activityType = activityType,
                    customList = customList,
                    contents = contents
                ),
                value = customList.id.toString(),
            ),
            linkedObjectId = customList.id,
            linkedObjectType = ClassNameApiMap.ALBUM.name,
            visibility = customList.visibility,
            description = application.getString(R.string.create_activity_custom_list_subtitle),
            albumTypeId = activityType.albumTypeId,
            categoryIds = contents.flatMap { it.categoryIds },
            audienceIds = contents.flatMap { it.audienceIds },
            location = location,
            categoryFilterIds = categoryFilterIds
        )
    }

    /**
     * Episodes show their own summary as the description. Every other listed type gets a fixed
     * localized subtitle, and unmatched types fall back to the unknown subtitle.
     */
    fun generatedContentDescription(content: Content): String {
        return when (content.type) {
            Type.Episode -> {
                /** TODO: what content to show on an activity of an episode? show try again if > X hrs?**/
                content.summary
            }
            Type.Star -> application.getString(R.string.create_activity_star_subtitle)
            Type.Category -> application.getString(R.string.create_activity_category_subtitle)
            Type.Series -> application.getString(R.string.create_activity_series_subtitle)
            Type.Seasons -> application.getString(R.string.create_activity_season_subtitle)
            Type.Group -> application.getString(R.string.create_activity_group_subtitle)
            Type.CustomList -> application.getString(R.string.create_activity_custom_list_subtitle)
            Type.News -> application.getString(R.string.create_activity_news_post_subtitle)
            Type.Quiz -> application.getString(R.string.create_activity_quiz_subtitle)
            else -> application.getString(R.string.create_activity_unknown_subtitle)
        }
    }

    /**
     * Each type maps to its own path prefix plus albumId, so a Series with albumId 7 gives
     * "/series/7". Unmatched types use "/content/<albumId>".
     */
    fun generateContentLink(content: Content): String {
        return when (content.type) {
            Type.Episode -> String.format("/episodes/%d", content.albumId)
            Type.Star -> String.format("/stars/%d", content.albumId)
            Type.Category -> String.format("/categories/%d", content.albumId)
            Type.Series -> String.format("/series/%d", content.albumId)
            Type.Seasons -> String.format("/seasons/%d", content.albumId)
            // A quiz links by its level's gameLevelId rather than its albumId, so levelResponse
            // must be non-null here or the !! throws.
            Type.Quiz -> String.format("/quiz/%d", (content.levelResponse!!.gameLevelId))
            else -> String.format("/content/%d", content.albumId)
        }
    }

    /**
     * Only WentLive activities carry a LiveStreamContent, built from the content's live-stream
     * video id and streaming settings. Every other type returns null, so their metadata has no
     * live-stream part.
     */
    fun generateContentLiveStreamContent(content: Content, activityType: ActivityType): LiveStreamContent? {
        return if(activityType == ActivityType.WentLive) {
            LiveStreamContent(
                    videoId = content.liveStreamVideoId,
                    isChat = content.liveStreamMetaData.streaming.isChatEnabled,
                    streamer = content.liveStreamMetaData.streaming.streamer,)
        } else {
            null
        }
    }

    /**
     * Picks a localized title format by walking an if/else chain on activityType and, within most
     * branches, a when on content.type. contents defaults to a one-element list holding content,
     * so the plural watchlist wording appears only when a caller passes more items.
     */
    fun generateContentLinkToTitle(
        content: Content,
        activityType: ActivityType,
        customList: CustomList? = null,
        contents: List<Content> = listOf(content),
    ): String {
        // Watched news reads as "read" and every other type reads as "watched", both with the
        // content title.
        if (activityType == ActivityType.Watched) {
            return when (content.type) {
                Type.News -> AppHelp.string(R.string.format_read_thing, content.title)
                else -> AppHelp.string(R.string.format_watched_thing, content.title)
            }
        } else if (activityType == ActivityType.AddedToWatchlist) {
            // Without a customList the watchlist name is an empty string rather than null, so the
            // format still receives two arguments.
            val watchlistName = customList?.title ?: ""
            // With 3 contents the first argument is the num-items string formatted with 3. With 0
            // or 1 content it is the localized word for content, lowercased with Locale.ROOT so
            // the result does not depend on the device locale.
            return if (contents.size > 1) {
                AppHelp.string(
                    R.string.format_added_to_watchlist,
                    AppHelp.string(R.string.format_num_items, contents.size),
                    watchlistName
                )
            } else {
                AppHelp.string(
                    R.string.format_added_to_watchlist,
                    AppHelp.string(R.string.content).lowercase(java.util.Locale.ROOT),
                    watchlistName
                )
            }
        } else if (activityType == ActivityType.Created) {
            // A created watchlist is described by the list title alone, and the content argument
            // plays no part.
            val watchlistName = customList?.title ?: ""
            return AppHelp.string(
                R.string.format_created_watchlist,
                watchlistName
            )
        } else if (activityType == ActivityType.Liked) {
            // Categories, groups, charities and brands each have their own liked wording. Custom
            // lists use the generic liked wording.
            return when (content.type) {
                Type.Category -> {
                    AppHelp.string(R.string.format_liked_category, content.title)
                }
                Type.Group -> {
                    AppHelp.string(R.string.format_liked_group, content.title)
                }
                Type.CustomList -> {
                    AppHelp.string(R.string.format_liked_thing, content.title)
                }
                Type.Charity -> {
                    AppHelp.string(R.string.format_liked_charity, content.title)
                }
                Type.Brand -> {
                    AppHelp.string(R.string.format_liked_brand, content.title)
                }
                else -> {
                    // Posts whose metadata is valid are described by their original album: its
                    // type, capitalized for the current locale, and its display name. The !!
                    // relies on isValid implying a non-null originalContent. Posts without valid
                    // metadata, and non-post content, fall back to the title.
                    if (content.contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                        if (content.activityMetaData.isValid()) {
                            AppHelp.string(
                                R.string.format_liked_post,
                                content.activityMetaData.originalContent!!.albumType.capitalize(
                                    Locale.current
                                ),
                                content.activityMetaData.originalContent!!.displayName
                            )
                        } else {
                            AppHelp.string(R.string.format_liked_thing, content.title)
                        }
                    } else {
                        AppHelp.string(R.string.format_liked_thing, content.title)
                    }
                }
            }
        } else if (activityType == ActivityType.Favorited) {
            // Favorited follows the same type cases and post fallback as Liked, with favorited
            // wording.
            return when (content.type) {
                Type.Category -> {
                    AppHelp.string(R.string.format_favorited_category, content.title)
                }
                Type.Group -> {
                    AppHelp.string(R.string.format_favorited_group, content.title)
                }
                Type.CustomList -> {
                    AppHelp.string(R.string.format_favorited_thing, content.title)
                }
                Type.Charity -> {
                    AppHelp.string(R.string.format_favorited_charity, content.title)
                }
                Type.Brand -> {
                    AppHelp.string(R.string.format_favorited_brand, content.title)
                }
                else -> {
                    if (content.contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                        if (content.activityMetaData.isValid()) {
                            AppHelp.string(
                                R.string.format_favorited_post,
                                content.activityMetaData.originalContent!!.albumType.capitalize(
                                    Locale.current
                                ),
                                content.activityMetaData.originalContent!!.displayName
                            )
                        } else {
                            AppHelp.string(R.string.format_favorited_thing, content.title)
                        }
                    } else {
                        AppHelp.string(R.string.format_favorited_thing, content.title)
                    }
                }
            }
        } else if (activityType == ActivityType.Joined) {
            // Joined uses a single wording for every content type.
            return AppHelp.string(R.string.format_joined_thing, content.title)
        } else if (activityType == ActivityType.Rated) {
            // Rated has no group case, so groups and all other unmatched types get the generic
            // rated wording.
            return when (content.type) {
                Type.Category -> {
                    AppHelp.string(R.string.format_rated_category, content.title)
                }
                Type.CustomList -> {
                    AppHelp.string(R.string.format_rated_thing, content.title)
                }
                Type.Charity -> {
                    AppHelp.string(R.string.format_rated_charity, content.title)
                }
                Type.Brand -> {
                    AppHelp.string(R.string.format_rated_brand, content.title)
                }
                else -> {
                    AppHelp.string(R.string.format_rated_thing, content.title)
                }
            }
        } else if (activityType == ActivityType.Commented) {
            // Commented also has no group case, and post content uses the same original-content
            // lookup as Liked.
            return when (content.type) {
                Type.Category -> {
                    AppHelp.string(
                        R.string.format_commented_on_category,
                        content.title
                    )
                }
                Type.CustomList -> {
                    AppHelp.string(R.string.format_commented_on_thing, content.title)
                }
                Type.Charity -> {
                    AppHelp.string(R.string.format_commented_on_charity, content.title)
                }
                Type.Brand -> {
                    AppHelp.string(R.string.format_commented_on_brand, content.title)
                }
                else -> {
                    if (content.contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                        if (content.activityMetaData.isValid()) {
                            AppHelp.string(
                                R.string.format_commented_post,
                                content.activityMetaData.originalContent!!.albumType.capitalize(
                                    Locale.current
                                ),
                                content.activityMetaData.originalContent!!.displayName
                            )
                        } else {
                            AppHelp.string(
                                R.string.format_commented_on_thing,
                                content.title
                            )
                        }
                    } else {
                        AppHelp.string(R.string.format_commented_on_thing, content.title)
                    }
                }
            }
        } else if (activityType == ActivityType.Shared) {
            // Shared mirrors Liked case for case, including the group case and the post fallback.
            return when (content.type) {
                Type.Category -> {
                    AppHelp.string(R.string.format_shared_category, content.title)
                }
                Type.Group -> {
                    AppHelp.string(R.string.format_shared_group, content.title)
                }
                Type.CustomList -> {
                    AppHelp.string(R.string.format_shared_thing, content.title)
                }
                Type.Charity -> {
                    AppHelp.string(R.string.format_shared_charity, content.title)
                }
                Type.Brand -> {
                    AppHelp.string(R.string.format_shared_brand, content.title)
                }
                else -> {
                    if (content.contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                        if (content.activityMetaData.isValid()) {
                            AppHelp.string(
                                R.string.format_shared_post,
                                content.activityMetaData.originalContent!!.albumType.capitalize(
                                    Locale.current
                                ),
                                content.activityMetaData.originalContent!!.displayName
                            )
                        } else {
                            AppHelp.string(R.string.format_shared_thing, content.title)
                        }
                    } else {
                        AppHelp.string(R.string.format_shared_thing, content.title)
                    }
                }
            }
        } else if (activityType == ActivityType.Post) {
            return when (content.type) {
                // A post on a group names the group's post type, capitalized, and the group title.
                Type.Group -> {
                    AppHelp.string(
                        R.string.format_posted_group,
                        generatePostContentTypeName(content = content).capitalize(
                            Locale.current
                        ),
                        content.title
                    )
                }
                // Undefined content means a post to the general feed, so the feed name fills the
                // single argument.
                Type.Undefined -> {
                    AppHelp.string(
                        R.string.format_posted_feed,
                        AppHelp.string(R.string.feed)
                    )
                }
                else -> {
                    if (content.contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                        if (content.activityMetaData.isValid()) {
                            // For a post whose original content has an empty album type, the title
                            // falls back to the feed wording rather than a group wording.
                            if (content.activityMetaData.originalContent!!.albumType == "") {
                                AppHelp.string(
                                    R.string.format_posted_feed,
                                    AppHelp.string(R.string.feed)
                                )
                            } else {
                                // Otherwise the original album type is resolved through the String
                                // overload of generatePostContentTypeName, so a group type becomes
                                // the localized group name and any other type string is used as
                                // is.
                                AppHelp.string(
                                    R.string.format_posted_group,
                                    generatePostContentTypeName(
                                        contentType = content.activityMetaData.originalContent!!.albumType
                                    ).capitalize(Locale.current),
                                    content.activityMetaData.originalContent!!.displayName
                                )
                            }
                        } else {
                            AppHelp.string(R.string.format_posted_thing, content.title)
                        }
                    } else {
                        AppHelp.string(R.string.format_posted_thing, content.title)
                    }
                }
            }
        } else if (activityType == ActivityType.Completed) {
            // This when has only an else branch, so every completed content gets the completed
            // wording with its title.
            return when (content.type) {
                else -> {
                    /** DON'T need to worry the linkToTitle** **/
                    AppHelp.string(R.string.format_completed_thing, content.title)
                }
            }
        } else if (activityType == ActivityType.WentLive) {
            // Went-live activities likewise use one wording for every content type.
            return when (content.type) {
                else -> {
                    /** DON'T need to worry the linkToTitle** **/
                    AppHelp.string(R.string.format_went_live, content.title)
                }
            }
        }

        // Any activity type not matched above gets this fixed English text, which is not
        // localized.
        return "unknown activity"
    }

    /**
     * Groups map to the localized group post name and Undefined to the feed name. Any other type
     * returns the raw contentType string unchanged.
     */
    fun generatePostContentTypeName(content: Content): String {
        return when (content.type) {
            Type.Group -> {
                AppHelp.string(R.string.content_type_post_name_group)
            }
            Type.Undefined -> {
                AppHelp.string(R.string.feed)
            }
            else -> {
                /** else use the source content type **/
                content.contentType
            }
        }
    }

    /**
     * Derives the Type from the content-type string first, then applies the same mapping as the
     * Content overload. Unmatched types return the input string as is.
     */
    fun generatePostContentTypeName(contentType: String): String {
        val type = Content.getTypeFromContentType(contentType)
        return when (type) {
            Type.Group -> {
                AppHelp.string(R.string.content_type_post_name_group)
            }
            Type.Undefined -> {
                AppHelp.string(R.string.feed)
            }
            else -> {
                /** else use the source content type **/
                contentType
            }
        }
    }

    /**
     * Decides by activity type alone: favorites are private and every other type is public.
     */
    fun generateVisibility(activityType: ActivityType): Visibility {
        if (activityType == ActivityType.Favorited) {
            return Visibility.PRIVATE
        }
        return Visibility.PUBLIC
    }

    /**
     * The checks run in order, so Favorited wins over everything else. For example, a favorited
     * post with public visibility still gets PRIVATE.
     */
    fun generateVisibility(
        content: Content,
        activityType: ActivityType
    ): Visibility {
        if (activityType == ActivityType.Favorited) {
            return Visibility.PRIVATE
        }

        // After that, a private group forces PRIVATE, a post keeps its own visibility, and
        // everything else is PUBLIC.
        if(content.type == Type.Group && content.groupPrivate) {
            /** this activity is for a private group **/
            return Visibility.PRIVATE
        }

        if(content.type == Type.Post) {
            /** a post keeps its own visibility **/
            return content.visibility
        }

        return Visibility.PUBLIC
    }

    /**
     * create a new post
     */
    suspend fun createPost(content: Content, audienceIds: List<Long>, text: String, assetIds: List<Long>, categoryFilterIds: List<Long>? = null, location: Location? = null): Activity {
        // Unlike createActivity for content, a post always links to the content album, quizzes
        // included.
        val linkedObjectType = ClassNameApiMap.ALBUM.name
        val linkedObjectId = content.albumId
        // The title comes from the Post branch of generateContentLinkToTitle, so the wording
        // depends on whether the content is a group, undefined or something else.
        val linkTo = LinkTo(url = generateContentLink(content = content),
                title = generateContentLinkToTitle(content = content, activityType = ActivityType.Post),
                value = linkedObjectId.toString(),)

        // The original-content fields stored here, albumType and displayName, are the ones the
        // post branches of generateContentLinkToTitle read back from
        // activityMetaData.originalContent.
        val data = ActivityMetaData(linkTo,
                OriginalContentMetaData(albumId = content.albumId,
                        fullUrl = content.coverImage,
                        albumType = content.contentType,
                        displayName = content.title,))
        val activityMetaData = gson.toJson(data, ActivityMetaData::class.java)
        // The profile is read twice in this method, once here for the keywords and again when
        // visibility is decided.
        val user = User.from(AccountHelp.profile())
        // The keywords are the handle followed by every space-separated part of the first and last
        // names. A handle "h" with first name "A B" and last name "C" gives ["h", "A", "B", "C"].
        // An empty name adds one empty string, because splitting "" yields [""].
        val keywords = mutableListOf(user.handle)
        keywords.addAll(user.firstName.split(" "))
        keywords.addAll(user.lastName.split(" "))

        // Posts are "textpost" albums whose albumTypeId is the target content's albumId, not an
        // activity type id. The first asset becomes the cover, or the content's cover image when
        // no assets are given. The same flagged-profile rule forces PRIVATE.
        return createAlbum(
                accountId = AccountHelp.accountId(),
                title = linkTo.title,
                assetsToAdd = assetIds,
                assetId = assetIds.getOrNull(0) ?: content.coverImageId,
                albumType = "textpost",
                albumTypeId = content.albumId,
                publicRead = true,
                publicWrite = true,
                publicDelete = false,
                publicAdd = true,
                latitude = location?.latitude,
                longitude = location?.longitude,
                description = text,
                tags = keywords,
                visibility = if (AccountHelp.profile().isFlagged) Visibility.PRIVATE else generateVisibility(content = content, activityType = ActivityType.Post),
                metaData = activityMetaData,
                linkedObjectType = linkedObjectType,
                linkedObjectId = linkedObjectId,
                audienceIds = audienceIds,
                categoryFilterIds = categoryFilterIds
        ).run {
            // As with activities, a valid create is followed by a second fetch, and an invalid
            // result gives an empty Activity().
            if(isValid) {
                fetchActivity(activityAlbumId = this.albumId)
            } else {
                Activity()
            }
        }
    }

    /**
     * A post is an album, so deletion goes through deleteAlbum with the current account id. The
     * returned Boolean is the result's isValid.
     */
    suspend fun deletePost(postId: Long, location: Location? = null): Boolean {
        return deleteAlbum(accountId = AccountHelp.accountId(), albumId = postId).isValid
    }
}
