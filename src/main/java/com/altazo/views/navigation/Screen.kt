package com.altazo.views.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.gson.Gson
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.compose.views.navigation.BaseScreen
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel
import com.altazo.views.ui.tabs.tab_items.ProfileTabItem

/**
 * Each object passes its route name up to BaseScreen and reads it back as route. Query arguments
 * follow a '?' and are joined by '&'; path arguments are '/' segments. Keys in createRoute,
 * routeFormat, arguments and any deep link pattern must match character for character, because
 * Navigation matches placeholders to declared arguments by name.
 */
sealed class Screen(route: String): BaseScreen(route) {
    /**
     * Only the route name is given here, so the pattern, argument list and deep links are whatever
     * BaseScreen's versions return.
     */
    object AccountCheck : Screen("account_check")

    /**
     * A quiz question is addressed either by pack and level IDs or by a key under which the quiz
     * content was stored beforehand. All three values always appear in the route: -1 stands for an
     * absent ID and a blank string for an absent key.
     */
    object QuizQuestion : Screen("quiz_question") {
        const val ARG_PACK_ID = "PACK_ID"
        const val ARG_LEVEL_ID = "LEVEL_ID"
        const val ARG_CONTENT_KEY = "CONTENT"

        /**
         * @param contentRepositoryTempStorageKey key under which the ContentRepository stored the quiz content;
         * it must be populated if the pack and level IDs are not specified.
         */
        fun createRoute(packId: Long, levelId: Long, contentRepositoryTempStorageKey: String): String {
            // Rejects the one combination that leaves nothing to load, which is a blank key (empty
            // or whitespace only) together with either ID at -1. For example, pack 4, level -1 and
            // key "" throws. Pack 4, level 9 and key "" passes, and so does any non-blank key with
            // both IDs at -1.
            if(contentRepositoryTempStorageKey.isBlank() && (packId == -1L || levelId == -1L)) {
                throw IllegalArgumentException("The content temporary storage key must be populated if pack and level IDs " +
                        "are not specified. Use ContentRepository::getQuizContentRepositoryTempStorageKey(...) to generate " +
                        "the key. ")
            }
            // Example: pack 4, level 9 and key "" give
            // quiz_question?CONTENT=&PACK_ID=4&LEVEL_ID=9, with the empty key left as an empty
            // value.
            return "$route?$ARG_CONTENT_KEY=$contentRepositoryTempStorageKey&$ARG_PACK_ID=$packId&$ARG_LEVEL_ID=$levelId"
        }

        override fun routeFormat(): String {
            // The placeholders appear in the same order createRoute writes its values. Each name
            // in braces equals a name declared in arguments().
            return "$route?$ARG_CONTENT_KEY={$ARG_CONTENT_KEY}&$ARG_PACK_ID={$ARG_PACK_ID}&$ARG_LEVEL_ID={$ARG_LEVEL_ID}"
        }

        /**
         * The key is parsed as a String and both IDs as Long. None of the three has a default, and
         * createRoute always writes all three.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_KEY) { type = NavType.StringType },
                navArgument(ARG_PACK_ID) { type = NavType.LongType },
                navArgument(ARG_LEVEL_ID) { type = NavType.LongType },
            )
        }

        /**
         * The list is empty, so no URI pattern opens this screen.
         */
        override fun deepLinks(): List<NavDeepLink> = listOf()
    }

    /**
     * Passes a whole GameResults object through the route as JSON in one String argument. The
     * destination receives text and must turn it back into GameResults itself.
     */
    object GameComplete : Screen("game_complete") {
        const val ARG_GAME_RESULTS = "GAME_RESULTS"

        fun createRoute(gameResults: GameResults): String {
            // A fresh Gson instance serializes the fields of gameResults. The JSON is placed
            // directly in the query, so the value begins with '{'.
            return "$route?$ARG_GAME_RESULTS=${Gson().toJson(gameResults)}"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_GAME_RESULTS={$ARG_GAME_RESULTS}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_GAME_RESULTS) { type = NavType.StringType },
            )
        }

        override fun deepLinks(): List<NavDeepLink> = listOf()
    }

    /**
     * The tab host screen. Its landing view argument holds one of the bottom navigation routes,
     * copied into the VIEW_TAB_* values so callers pick a tab through Main.
     */
    object Main : Screen("main") {
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        /**
         * These are vals and not consts because they read BottomNavItem properties at run time,
         * when Main is first initialized.
         */
        val VIEW_TAB_HOME = BottomNavItem.BrowseHome.route
        val VIEW_TAB_FEED = BottomNavItem.Feed.route
        val VIEW_TAB_BROWSE = BottomNavItem.Browse.route
        val VIEW_TAB_MORE = BottomNavItem.More.route
        val VIEW_TAB_LEADERBOARD = BottomNavItem.Leaderboard.route

        override fun routeFormat(): String {
            return "$route?$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_LANDING_VIEW_NAME) { type = NavType.StringType },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/{$ARG_LANDING_VIEW_NAME}" }
            )
        }

        /**
         * Called with no argument, this opens the home tab, giving main?landing_view_name=
         * followed by BottomNavItem.BrowseHome.route.
         */
        fun createRoute(
            landingViewName: String = VIEW_TAB_HOME,
        ): String {
            return "$route?$ARG_LANDING_VIEW_NAME=$landingViewName"
        }

        fun createDeepLink(
            landingViewName: String = VIEW_TAB_HOME
        ): String {
            return "surl://$route/$landingViewName"
        }
    }

    object Schedule : Screen("schedule") {

        fun createRoute(
            ): String {
            return "$route"
        }

        fun createDeepLink(
        ): String {
            return "surl://$route"
        }
    }


    object NeedToUpgradeAccount : Screen("need_to_upgrade_your_account") {

        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        fun createRoute(): String {
            return "$route"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    object UpgradeYourAccount : Screen("upgrade_your_account") {

        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        fun createRoute(): String {
            return "$route"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    /**
     * Detail screen for an offer, keyed by a Long offer ID, with a landing tab name, a
     * private-content flag and a parent ID. Its tab names and createRoute parameter list mirror
     * ContentDetail, but routeFormat declares only four arguments.
     */
    object OfferDetail : Screen("offer_detail") {
        const val ARG_CONTENT_OFFER_ID = "offer_id"

        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_PARENT_OFFER_ID = "parent_offer_id"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"


        // view tabs
        const val VIEW_TAB_FEED = "feedTab"
        /**
         * Each tab name travels as the landing_view_name value. The series tab is the default
         * landing view for both createRoute and createDeepLink.
         */
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_RATE = "rate"


        override fun routeFormat(): String {

            // Four query arguments in this order: offer ID, landing view, private-content flag,
            // parent ID. createRoute writes them in the same order under the same names.
            return "$route" +
                    "?$ARG_CONTENT_OFFER_ID={$ARG_CONTENT_OFFER_ID}"+
                    "&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}"+
                    "&$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}"+
                    "&$ARG_PARENT_OFFER_ID={$ARG_PARENT_OFFER_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_OFFER_ID) { type = NavType.LongType },
                navArgument(ARG_LANDING_VIEW_NAME) { type = NavType.StringType },
                navArgument(ARG_NEEDS_PRIVATE_CONTENT) { type = NavType.BoolType },
                navArgument(ARG_PARENT_OFFER_ID) {
                    // Only the parent ID has a default, -1, so it may be left out. The deep link
                    // pattern below does leave it out, and a linked screen then gets -1.
                    type = NavType.LongType
                    defaultValue = -1L
                },
            )
        }

        const val BAD_SERIES_INDEX = -1

        fun createRoute(
            offerId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long> = arrayOf(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1L,
        ): String {
            // Example: createRoute(8) gives
            // offer_detail?offer_id=8&landing_view_name=seriesTab&needs_private_content=false&parent_offer_id=-1.
            return "$route?$ARG_CONTENT_OFFER_ID=$offerId"+
                    "&$ARG_LANDING_VIEW_NAME=$landingViewName"+
                    "&$ARG_NEEDS_PRIVATE_CONTENT=$needsPrivateContent"+
                    "&$ARG_PARENT_OFFER_ID=$parentContentAlbumId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // Three path segments (offer ID, landing view, private flag) fill the same
                    // argument names as the query route. The parent ID takes its declared default.
                    uriPattern = "surl://$route/{$ARG_CONTENT_OFFER_ID}/{$ARG_LANDING_VIEW_NAME}/{$ARG_NEEDS_PRIVATE_CONTENT}"
                }
            )
        }

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false,
        ): String {
            return "surl://$route/$contentAlbumId/$landingViewName/$needsPrivateContent"
        }
    }

    /**
     * Detail screen for a content album with the largest argument set in this file. It carries a
     * landing tab, a position in a series, the series' album IDs, a private-content flag, a parent
     * album, a playlist mode, a backing type name and a supplemental ID.
     */
    object ContentDetail : Screen("content_detail") {
        const val ARG_CONTENT_ALBUM_ID = "episode_album_id"

        const val ARG_LANDING_VIEW_NAME = "landing_view_name"
        const val ARG_SERIES_INDEX = "series_index"
        const val ARG_SERIES_LIST = "series_list"
        const val ARG_NEEDS_PRIVATE_CONTENT = "needs_private_content"
        const val ARG_PARENT_CONTENT_ALBUM_ID = "parent_content_album_id"
        const val ARG_CONTENT_AS_PLAYLIST = "content_as_playlist"
        const val ARG_CONTENT_BACKING_TYPE = "content_backing_type"
        const val ARG_CONTENT_SUPPLEMENTAL_ID = "content_supplemental_id"

        // view tabs
        const val VIEW_TAB_FEED = "feedTab"
        /**
         * Each tab name travels as the landing_view_name value. VIEW_TAB_SERIES is the default for
         * both createRoute and createDeepLink.
         */
        const val VIEW_TAB_SERIES = "seriesTab"
        const val VIEW_TAB_EPISODES = "episodesTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"
        const val VIEW_RATE = "rate"


        override fun routeFormat(): String {

            // Nine query arguments, in exactly the order createRoute writes them. Adding one means
            // adding a placeholder here, an entry in arguments() and a value in createRoute.
            return "$route" +
                "?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"+
                "&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}"+
                "&$ARG_SERIES_INDEX={$ARG_SERIES_INDEX}"+
                "&$ARG_SERIES_LIST={$ARG_SERIES_LIST}"+
                "&$ARG_NEEDS_PRIVATE_CONTENT={$ARG_NEEDS_PRIVATE_CONTENT}"+
                "&$ARG_PARENT_CONTENT_ALBUM_ID={$ARG_PARENT_CONTENT_ALBUM_ID}"+
                "&$ARG_CONTENT_AS_PLAYLIST={$ARG_CONTENT_AS_PLAYLIST}"+
                "&$ARG_CONTENT_BACKING_TYPE={$ARG_CONTENT_BACKING_TYPE}"+
                "&$ARG_CONTENT_SUPPLEMENTAL_ID={$ARG_CONTENT_SUPPLEMENTAL_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            // Only the album ID, landing view and private flag lack a default. The rest fall back
            // as follows: series index to -1, series list and backing type to null as nullable
            // strings, parent and supplemental IDs to -1, playlist to false. This is what lets the
            // three-segment deep link resolve.
            return listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) { type = NavType.LongType },
                navArgument(ARG_LANDING_VIEW_NAME) { type = NavType.StringType },
                navArgument(ARG_SERIES_INDEX) { type = NavType.IntType; defaultValue = BAD_SERIES_INDEX },
                navArgument(ARG_SERIES_LIST) { type = NavType.StringType; nullable = true },
                navArgument(ARG_NEEDS_PRIVATE_CONTENT) { type = NavType.BoolType },
                navArgument(ARG_PARENT_CONTENT_ALBUM_ID) {
                    type = NavType.LongType
                    defaultValue = -1L
                },
                navArgument(ARG_CONTENT_AS_PLAYLIST) { type = NavType.BoolType; defaultValue = false },
                navArgument(ARG_CONTENT_BACKING_TYPE) { type = NavType.StringType; nullable = true },
                navArgument(ARG_CONTENT_SUPPLEMENTAL_ID) { type = NavType.LongType; defaultValue = -1L },
            )
        }

        /**
         * Marks "no position in a series". It is both the default in createRoute and the declared
         * default of series_index, so a route and a deep link without an index both yield -1.
         */
        const val BAD_SERIES_INDEX = -1

        /**
         * Two values are reshaped before writing. The series IDs become a bracketed list joined by
         * commas with no spaces, or [] when empty. A null parent ID is written as -1, the same
         * value as the declared default, so null and "no parent" look the same to the destination.
         */
        fun createRoute(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            seriesIndex: Int = BAD_SERIES_INDEX,
            seriesContentAlbumIds: Array<Long> = arrayOf(),
            needsPrivateContent: Boolean = false,
            parentContentAlbumId: Long? = -1L,
            contentAsPlaylist: Boolean = false,
            contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
            supplementalId: Long = -1L,
        ): String {
            // Example: createRoute(42, seriesIndex = 1, seriesContentAlbumIds = arrayOf(7L, 8L))
            // gives
            // content_detail?episode_album_id=42&landing_view_name=seriesTab&series_index=1&series_list=[7,8]&needs_private_content=false&parent_content_album_id=-1&content_as_playlist=false,
            // followed by content_backing_type set to ClassNameApiMap.ALBUM's toString() and
            // content_supplemental_id=-1.
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId"+
                    "&$ARG_LANDING_VIEW_NAME=$landingViewName"+
                    "&$ARG_SERIES_INDEX=$seriesIndex"+
                    "&$ARG_SERIES_LIST=[${seriesContentAlbumIds.joinToString(",")}]"+
                    "&$ARG_NEEDS_PRIVATE_CONTENT=$needsPrivateContent"+
                    "&$ARG_PARENT_CONTENT_ALBUM_ID=${parentContentAlbumId ?: -1L}"+
                    "&$ARG_CONTENT_AS_PLAYLIST=$contentAsPlaylist"+
                    "&$ARG_CONTENT_BACKING_TYPE=$contentBackingType"+
                    "&$ARG_CONTENT_SUPPLEMENTAL_ID=$supplementalId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // Only the album ID, landing view and private flag travel in a deep link. The
                    // other six arguments take the defaults or nulls declared in arguments().
                    uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}/{$ARG_LANDING_VIEW_NAME}/{$ARG_NEEDS_PRIVATE_CONTENT}"
                }
            )
        }

        fun createDeepLink(
            contentAlbumId: Long,
            landingViewName: String = VIEW_TAB_SERIES,
            needsPrivateContent: Boolean = false,
        ): String {
            return "surl://$route/$contentAlbumId/$landingViewName/$needsPrivateContent"
        }
    }

    /**
     * A user's profile, opened at a tab chosen by integer index rather than by name. The
     * VIEW_TAB_* values are indices of ProfileTabItem entries.
     */
    object Profile : Screen("profile") {
        const val ARG_USER_ID = "profile_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        /**
         * Read from ProfileTabItem when Profile is first used, so these numbers follow that type's
         * index values and are not fixed here.
         */
        val VIEW_TAB_FEED = ProfileTabItem.Posts.index
        val VIEW_TAB_MY_LISTS = ProfileTabItem.MyList.index
        val VIEW_TAB_ABOUT = ProfileTabItem.About.index

        /**
         * landing_tab_index is the index of the tab to land on
         */
        fun createRoute(
            userId: Long,
            landing_tab_index: Int = 0,
        ): String {
            // Example: createRoute(15) gives profile?profile_user_id=15&landing_tab_index=0.
            // Passing VIEW_TAB_ABOUT puts About's index in place of 0.
            return "$route?$ARG_USER_ID=$userId&$ARG_LANDING_TAB_INDEX=$landing_tab_index"
        }

        fun createDeepLink(
            userId: Long,
            altazoDeepLinkTabName: String = "",
        ): String {
            val landingViewIndex = if(altazoDeepLinkTabName == "feedTab") ProfileTabItem.Posts.index else 0
            return "surl://$route/$userId/$landingViewIndex"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_USER_ID={$ARG_USER_ID}&$ARG_LANDING_TAB_INDEX={$ARG_LANDING_TAB_INDEX}"
        }

        /**
         * Neither argument has a default. Both are path segments of the deep link, so a URI
         * missing either segment does not match the pattern.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) { type = NavType.LongType },
                navArgument(ARG_LANDING_TAB_INDEX) { type = NavType.IntType },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_USER_ID}/{$ARG_LANDING_TAB_INDEX}"
                }
            )
        }
    }

    /**
     * Comment thread for a content album. The section the user came from and the content type are
     * written using the toString() of Section and Type.
     */
    object Comments : Screen("comments"){
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"
        const val ARG_SECTION_CAME_FROM = "section_came_from"
        const val ARG_CONTENT_TYPE = "content_type"

        override fun routeFormat(): String {
            return (
                "$route"+
                "?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"+
                "&$ARG_SECTION_CAME_FROM={$ARG_SECTION_CAME_FROM}"+
                "&$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}"
                    )
        }

        /**
         * Section and type are declared nullable, which lets the deep link below resolve even
         * though it carries only the album ID.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) { type = NavType.LongType },
                navArgument(ARG_SECTION_CAME_FROM) { type = NavType.StringType; nullable = true },
                navArgument(ARG_CONTENT_TYPE) { type = NavType.StringType; nullable = true },
            )
        }

        /**
         * Example: createRoute(3, section, type) gives
         * comments?content_album_id=3&section_came_from= followed by section's text, then
         * &content_type= followed by type's text. The destination receives both as Strings.
         */
        fun createRoute(contentAlbumId: Long, section: Section, type: Type): String {
            return (
                    "$route"+
                        "?$ARG_CONTENT_ALBUM_ID=$contentAlbumId"+
                        "&$ARG_SECTION_CAME_FROM=$section"+
                        "&$ARG_CONTENT_TYPE=$type"
                    )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}"
                }
            )
        }

        fun createDeepLink(contentAlbumId: Long): String {
            return "surl://$route/$contentAlbumId"
        }
    }

    object AccountSettings : Screen("account_settings") {

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://settings"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://settings"
        }
    }

    /**
     * These argument names contain hyphens and capitals, unlike most in this file. They are used
     * exactly as written as query keys and placeholders.
     */
    object ContentBrowse : Screen("content_browse") {
        const val ARG_CONTENT_TYPE = "Content-Type"
        const val ARG_CONTENT_USER_ID = "Content-User-Id"
        const val ARG_CONTENT_ENABLE_BACK = "Enable-Back"


        /**
         * Example: createRoute("X") gives
         * content_browse?Content-Type=X&Content-User-Id=-1&Enable-Back=true. The defaults -1 and
         * true equal those declared in arguments().
         */
        fun createRoute(contentType: String, userId: Long = -1L, enableBack: Boolean = true): String {
            return "$route?$ARG_CONTENT_TYPE=$contentType&$ARG_CONTENT_USER_ID=$userId&$ARG_CONTENT_ENABLE_BACK=$enableBack"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_TYPE={$ARG_CONTENT_TYPE}&$ARG_CONTENT_USER_ID={$ARG_CONTENT_USER_ID}&$ARG_CONTENT_ENABLE_BACK={$ARG_CONTENT_ENABLE_BACK}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_TYPE) { type = NavType.StringType },
                navArgument(ARG_CONTENT_USER_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_CONTENT_ENABLE_BACK) { type = NavType.BoolType; defaultValue = true },
            )
        }

        /**
         * Only the content type is in the deep link, so a linked screen always gets user ID -1 and
         * back enabled from the declared defaults.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_TYPE}"
                }
            )
        }

        fun createDeepLink(contentType: String): String {
            return "surl://$route/$contentType"
        }
    }

    /**
     * Shows one media item, identified by a Long asset ID and a media URL passed as an encoded
     * String.
     */
    object FullScreenMedia : Screen("full_screen_media") {
        const val ARG_ASSET_ID = "ASSET_ID"
        const val ARG_MEDIA_URL = "MEDIA_URL"

        fun createRoute(assetId: Long, mediaUrl: String): String {
            // Uri.encode percent-encodes the URL so that its own '/', '?', '&' and '=' stay inside
            // this one query value; for example, '&' becomes %26. Navigation decodes the value
            // before it reaches the destination.
            return "$route?$ARG_ASSET_ID=$assetId&$ARG_MEDIA_URL=${Uri.encode(mediaUrl)}"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_ASSET_ID={$ARG_ASSET_ID}&$ARG_MEDIA_URL={$ARG_MEDIA_URL}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_ASSET_ID) { type = NavType.LongType },
                navArgument(ARG_MEDIA_URL) { type = NavType.StringType },
            )
        }
    }

    /**
     * The route name itself contains a slash, profile/edit. Nothing else is overridden here.
     */
    object EditProfile : Screen("profile/edit") {
    }

    /**
     * Members of a piece of content, opened at a tab by index. Both values are required, and both
     * are path segments of the deep link.
     */
    object Members: Screen("members") {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        fun createRoute(contentId: Long, landing_tab_index: Int = 0): String {
            // Example: createRoute(21) gives members?content_id=21&landing_tab_index=0.
            return "${route}?${ARG_CONTENT_ID}=$contentId&${ARG_LANDING_TAB_INDEX}=$landing_tab_index"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_CONTENT_ID}={$ARG_CONTENT_ID}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType },
                navArgument(ARG_LANDING_TAB_INDEX) { type = NavType.IntType },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_CONTENT_ID}/{$ARG_LANDING_TAB_INDEX}"
                }
            )
        }

        fun createDeepLink(
            contentId: Long,
            landingTabIndex: Int,
        ): String {
            return "surl://$route/$contentId/$landingTabIndex"
        }
    }

    /**
     * A user's connections, opened at a tab by index. Friends uses the same argument names,
     * connection_user_id and landing_tab_index, but the two route names differ so their patterns
     * never match each other's routes.
     */
    object Connections: Screen("connections") {
        const val ARG_USER_ID = "connection_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"

        fun createRoute(userId: Long, landing_tab_index: Int = 0): String {
            return "${route}?${ARG_USER_ID}=$userId&${ARG_LANDING_TAB_INDEX}=$landing_tab_index"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_USER_ID}={$ARG_USER_ID}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) { type = NavType.LongType },
                navArgument(ARG_LANDING_TAB_INDEX) { type = NavType.IntType },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_USER_ID}/{$ARG_LANDING_TAB_INDEX}"
                }
            )
        }

        fun createDeepLink(
            userId: Long,
            landingTabIndex: Int = 0,
            isStartConversation: Boolean = false,

        ): String {
            return "surl://$route/$userId/$landingTabIndex"
        }
    }

    /**
     * Notification list for a user whose ID defaults to -1 when absent.
     */
    object NotificationList : Screen("notification_list") {
        const val ARG_USER_ID = "user_id"

        override fun routeFormat(): String {
            // The key is spelled out as user_id instead of using ARG_USER_ID. Both must stay
            // equal, or the placeholder no longer matches the declared argument.
            return "${route}?user_id={user_id}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) { type = NavType.LongType; defaultValue = -1L }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    // The deep link has no segment for the user, so a link always opens with user
                    // ID -1 from the default above.
                    uriPattern = "surl://notifications"
                }
            )
        }

        fun createRoute(userId: Long): String {
            // Example: createRoute(9) gives notification_list?user_id=9.
            return "${route}?user_id=$userId"
        }

        fun createDeepLink(): String {
            return "surl://notifications"
        }
    }

    /**
     * Unlike most screens here, the arguments come before the route name in the path:
     * {entryMethod}/{isLogIn}/tos. Both are required path segments.
     */
    object ToS : Screen("tos") {
        const val ARG_IS_LOG_IN = "isLogIn"
        const val ARG_ENTRY_METHOD = "entryMethod"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) { type = NavType.BoolType },
                navArgument(ARG_ENTRY_METHOD) { type = NavType.IntType },
            )
        }

        override fun routeFormat(): String {
            return "{$ARG_ENTRY_METHOD}/{$ARG_IS_LOG_IN}/$route"
        }

        fun createRoute(isLogIn: Boolean, entryMethod: EntryMethod): String {
            // The entry method is sent as its enum ordinal, so reordering EntryMethod's constants
            // changes which method a number means. For example, a method with ordinal 1 and
            // isLogIn false gives 1/false/tos.
            return "${entryMethod.ordinal}/${isLogIn}/$route"
        }
    }

    /**
     * Only the route name, which contains a slash, is given here.
     */
    object OnboardingInterests : Screen("onboarding/interests") {

    }

    /**
     * createRoute returns the bare route, profile/interests.
     */
    object ProfileInterests : Screen("profile/interests") {
        fun createRoute(): String {
            return "$route"
        }
    }

    /**
     * Preselected tag IDs travel as a JSON array, and the provider type travels as its toString()
     * text.
     */
    object ContentInterests : Screen("content/interests") {
        const val ARG_SELECTED_IDS = "selectedIds"
        const val ARG_PROVIDER_TYPE = "providerType"

        fun createRoute(selectedIds: List<Long> = listOf(), providerType: IIdentityTagsProvider.ProviderType): String {
            // Example: createRoute(listOf(3L, 4L), providerType) gives
            // content/interests?selectedIds=[3,4]&providerType= followed by providerType's text.
            // The default empty list gives selectedIds=[].
            return "$route?$ARG_SELECTED_IDS=${Gson().toJson(selectedIds)}&$ARG_PROVIDER_TYPE=$providerType"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_SELECTED_IDS={$ARG_SELECTED_IDS}&$ARG_PROVIDER_TYPE={$ARG_PROVIDER_TYPE}"
        }

        /**
         * Both are required Strings, so the selected IDs arrive as JSON text and not as a list.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_SELECTED_IDS) { type = NavType.StringType },
                navArgument(ARG_PROVIDER_TYPE) { type = NavType.StringType },
            )
        }
    }

    /**
     * A selection screen set up by an owner ID, the IDs already chosen, a task type, and two
     * String lists of content types and filters. All three lists travel as JSON text.
     */
    object ContentSelection : Screen("content_selection") {
        const val ARG_CONTENT_OWNER_ID = "CONTENT_OWNER_ID"
        const val ARG_INCOMING_CONTENT_LIST = "INCOMING_CONTENT_LIST"
        const val ARG_SELECTION_TASK_TYPE = "SELECTION_TASK_TYPE"
        const val ARG_SELECTION_CONTENT_TYPE = "SELECTION_CONTENT_TYPE"
        const val ARG_SELECTION_FILTER_TYPE = "SELECTION_FILTER_TYPE"

        fun createRoute(
            contentOwnerId: Long,
            incomingContentIds: List<Long>,
            selectionTaskType: String,
            selectionContentTypes: List<String>,
            selectionContentFilters: List<String>,
        ): String {
            // Example: owner 2, IDs [5, 9], task "T", types ["a"] and no filters give
            // content_selection?CONTENT_OWNER_ID=2&INCOMING_CONTENT_LIST=[5,9]&SELECTION_TASK_TYPE=T&SELECTION_CONTENT_TYPE=["a"]&SELECTION_FILTER_TYPE=[].
            // String lists keep their JSON quotes.
            return "$route?$ARG_CONTENT_OWNER_ID=$contentOwnerId"+
                    "&$ARG_INCOMING_CONTENT_LIST=${Gson().toJson(incomingContentIds)}"+
                    "&$ARG_SELECTION_TASK_TYPE=${selectionTaskType}"+
                    "&$ARG_SELECTION_CONTENT_TYPE=${Gson().toJson(selectionContentTypes)}"+
                    "&$ARG_SELECTION_FILTER_TYPE=${Gson().toJson(selectionContentFilters)}"
        }

        override fun routeFormat(): String {
            return "$route?" +
                    "$ARG_CONTENT_OWNER_ID={$ARG_CONTENT_OWNER_ID}"+
                    "&$ARG_INCOMING_CONTENT_LIST={$ARG_INCOMING_CONTENT_LIST}"+
                    "&$ARG_SELECTION_TASK_TYPE={$ARG_SELECTION_TASK_TYPE}"+
                    "&$ARG_SELECTION_CONTENT_TYPE={$ARG_SELECTION_CONTENT_TYPE}"+
                    "&$ARG_SELECTION_FILTER_TYPE={$ARG_SELECTION_FILTER_TYPE}"
        }

        /**
         * No argument has a default or is nullable, and createRoute always writes all five.
         */
        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_OWNER_ID) { type = NavType.LongType },
                navArgument(ARG_INCOMING_CONTENT_LIST) { type = NavType.StringType },
                navArgument(ARG_SELECTION_TASK_TYPE) { type = NavType.StringType },
                navArgument(ARG_SELECTION_CONTENT_TYPE) { type = NavType.StringType },
                navArgument(ARG_SELECTION_FILTER_TYPE) { type = NavType.StringType },
            )
        }
    }

    /**
     * Carries whole User objects, not just IDs. Gson serializes each User's fields into one JSON
     * array, so the route grows with both the list length and User's field set.
     */
    object UserSelection : Screen("user_selection") {
        const val ARG_SELECTED_USER_LIST = "SELECTED_USER_LIST"
        const val ARG_SELECTION_TASK_TYPE = "SELECTION_TASK_TYPE"

        fun createRoute(
            selectedUsers: List<User>,
            selectionTaskType: String,
        ): String {
            // Example: an empty list and task "T" give
            // user_selection?SELECTED_USER_LIST=[]&SELECTION_TASK_TYPE=T.
            return "$route?$ARG_SELECTED_USER_LIST=${Gson().toJson(selectedUsers)}"+
                    "&$ARG_SELECTION_TASK_TYPE=$selectionTaskType"
        }

        override fun routeFormat(): String {
            return "$route?" +
                    "$ARG_SELECTED_USER_LIST={$ARG_SELECTED_USER_LIST}"+
                    "&$ARG_SELECTION_TASK_TYPE={$ARG_SELECTION_TASK_TYPE}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_SELECTED_USER_LIST) { type = NavType.StringType },
                navArgument(ARG_SELECTION_TASK_TYPE) { type = NavType.StringType },
            )
        }
    }

    /**
     * A single post keyed by its ID. createRoute(postId) writes that ID under content_id.
     */
    object PostDetail : Screen("post_detail") {
        const val ARG_CONTENT_ID = "content_id"

        fun createRoute(postId: Long): String {
            return "$route?$ARG_CONTENT_ID=$postId"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType },
            )
        }
    }

    /**
     * A retailer, opened at a named tab. Both values are required, and the deep link carries both
     * as path segments.
     */
    object RetailerDetail : Screen("retailer_detail") {
        const val ARG_ID = "retailer_id"
        const val ARG_LANDING_VIEW_NAME = "landing_view_name"

        const val VIEW_TAB_ABOUT = "aboutTab"
        const val VIEW_TAB_PRODUCTS = "productTab"
        const val VIEW_TAB_RELATED = "relatedTab"
        const val VIEW_TAB_COMMENTS = "commentsTab"

        override fun routeFormat(): String {
            return "$route?$ARG_ID={$ARG_ID}&$ARG_LANDING_VIEW_NAME={$ARG_LANDING_VIEW_NAME}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_ID) { type = NavType.LongType },
                navArgument(ARG_LANDING_VIEW_NAME) { type = NavType.StringType },
            )
        }

        fun createRoute(
            retailerLocationId: Long,
            landingViewName: String = VIEW_TAB_PRODUCTS,
        ): String {
            // The retailerLocationId parameter fills the retailer_id argument. For example,
            // createRoute(6) gives retailer_detail?retailer_id=6&landing_view_name=productTab.
            return "$route?$ARG_ID=$retailerLocationId&$ARG_LANDING_VIEW_NAME=$landingViewName"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_ID}/{$ARG_LANDING_VIEW_NAME}"
                }
            )
        }

        fun createDeepLink(
            retailerLocationId: Long,
            landingViewName: String = VIEW_TAB_PRODUCTS,
            ): String {
            return "surl://$route/$retailerLocationId/$landingViewName"
        }
    }

    /**
     * The log-in flag is a required path segment, welcome/{isLogIn}, and not a query value. For
     * example, createRoute(true) gives welcome/true.
     */
    object Welcome : Screen("welcome") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) { type = NavType.BoolType },
            )
        }

        override fun routeFormat(): String {
            return "$route/{$ARG_IS_LOG_IN}"
        }

        fun createRoute(isLogIn: Boolean): String {
            return "$route/$isLogIn"
        }
    }

    /**
     * In-app browser for any URL, which is passed encoded in the same way as FullScreenMedia's
     * media URL.
     */
    object InternalBrowser : Screen("internal_browser") {
        const val ARG_URL = "url"

        fun createRoute(url: String): String {
            // Encoding keeps the URL's own query string from merging with this route's query, and
            // the destination receives the decoded URL.
            return "$route?$ARG_URL=${Uri.encode(url)}"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_URL={$ARG_URL}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_URL) { type = NavType.StringType },
            )
        }
    }

    /**
     * Email or phone entry screen, given a log-in flag and a starting state for the view model's
     * flow.
     */
    object EmailAndPhoneEntry : Screen("email_and_phone_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"
        const val ARG_START_FLOW_STATE = "start_flow_state"

        override fun routeFormat(): String {
            return "$route?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}&${ARG_START_FLOW_STATE}={${ARG_START_FLOW_STATE}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) { type = NavType.BoolType },
                navArgument(ARG_START_FLOW_STATE) { type = NavType.StringType },
                )
        }

        fun createRoute(
            isLogIn: Boolean,
            startFlowState: IEmailAndPhoneEntryViewModel.FlowState = IEmailAndPhoneEntryViewModel.FlowState.None
        ): String {
            // The flow state is written with toString(), so the destination receives that text as
            // a String and not as a FlowState. The default writes FlowState.None's text.
            return "$route?$ARG_IS_LOG_IN=$isLogIn&${ARG_START_FLOW_STATE}=${startFlowState}"
        }
    }

    /**
     * isLogIn is a required Boolean query value. For example, createRoute(false) gives
     * email_entry?isLogIn=false.
     */
    object EmailEntry : Screen("email_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String {
            return "$route?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) { type = NavType.BoolType },
            )
        }

        fun createRoute(isLogIn: Boolean): String {
            return "$route?$ARG_IS_LOG_IN=$isLogIn"
        }
    }

    /**
     * Same single-flag pattern as EmailEntry under the route phone_entry. NavType.BoolType parses
     * only the texts true and false.
     */
    object PhoneEntry : Screen("phone_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String {
            return "$route?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) { type = NavType.BoolType },
            )
        }

        fun createRoute(isLogIn: Boolean): String {
            return "$route?$ARG_IS_LOG_IN=$isLogIn"
        }
    }

    /**
     * Same isLogIn query pattern as EmailEntry, under the route string xifi_entry.
     */
    object XiFYEntry : Screen("xifi_entry") {
        const val ARG_IS_LOG_IN = "isLogIn"

        override fun routeFormat(): String {
            return "$route?$ARG_IS_LOG_IN={$ARG_IS_LOG_IN}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_IS_LOG_IN) { type = NavType.BoolType },
            )
        }

        fun createRoute(isLogIn: Boolean): String {
            return "$route?$ARG_IS_LOG_IN=$isLogIn"
        }
    }

    /**
     * createRoute returns the bare route, who_are_you.
     */
    object WhoAreYou : Screen("who_are_you"){
        fun createRoute(): String {
            return "$route"
        }
    }

    object OnboardingVerification : Screen("onboarding_verification") {
        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        fun createRoute(): String {
            return "$route"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    /**
     * Only the route name splash is given here.
     */
    object Splash : Screen("splash") {
        
    }

    /**
     * The deep link host is events, not the route name event_search. The pattern and
     * createDeepLink() share that literal, so they must change together.
     */
    object EventSearch : Screen("event_search") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://events" }
            )
        }

        fun createDeepLink(): String {
            return "surl://events"
        }
    }

    /**
     * Same shape as EventSearch, with the literal deep link host people in place of the route name
     * people_search.
     */
    object PeopleSearch : Screen("people_search") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://people" }
            )
        }

        fun createDeepLink(): String {
            return "surl://people"
        }
    }
    /**
     * createRoute returns the bare route, landing.
     */
    object Landing : Screen("landing") {
        fun createRoute(): String {
            return "$route"
        }
    }

    /**
     * Declares an empty deep link list, so no URI pattern opens this screen.
     */
    object LocationSelect : Screen("location_select") {
        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        fun createRoute(): String {
            return "$route"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return emptyList()
        }
    }

    /**
     * Takes no arguments, and deep links are left to BaseScreen.
     */
    object WorldList : Screen("world_list"){
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }
    }
    /**
     * Same shape as WorldList, with its own route name.
     */
    object WorldListBottomSheet : Screen("world_list_bottom_sheet"){
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }
    }

    object ShoppingCartBottomSheet : Screen("shopping_cart_bottom_sheet") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route/"
        }
    }

    /**
     * The deep link uses its own camel-case host, addReservations, instead of the route name
     * reservation_add.
     */
    object ReservationAdd : Screen("reservation_add") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://addReservations" }
            )
        }

        fun createDeepLink(): String {
            return "surl://addReservations"
        }
    }

    object Invest : Screen("invest") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    object TicketsList : Screen("tickets_list") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route/"
        }
    }

    object Marketplace : Screen("marketplace") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }

    /**
     * Differs from ShoppingCartBottomSheet only by its route name. Both use a deep link that ends
     * in a slash.
     */
    object ShoppingCart : Screen("shopping_cart") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route/"
        }
    }
    object Wallet : Screen("wallet") {
        const val ARG_LANDING_PAGE = "landing_page"

        override fun routeFormat(): String {
            return "$route?$ARG_LANDING_PAGE={$ARG_LANDING_PAGE}"
        }


        fun createRoute(landingPage: Int): String {
            return "$route?$ARG_LANDING_PAGE=$landingPage"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_LANDING_PAGE) { type = NavType.IntType }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" +
                        "/{$ARG_LANDING_PAGE}"
                }
            )
        }

        fun createDeepLink(landingPage: Int): String {
            return "surl://$route/$landingPage"
        }
    }

    object PaymentMethods : Screen("payment_methods") {
        override fun routeFormat(): String {
            return "$route"
        }


        fun createRoute(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route/"
        }
    }

    /**
     * One payment method, by ID with a default of -1. The deep link pattern has no ID segment, so
     * a linked screen gets -1, while createRoute(12) gives
     * payment_method_management?payment_method_id=12.
     */
    object PaymentMethodManagement : Screen("payment_method_management") {
        const val ARG_PAYMENT_METHOD_ID = "payment_method_id"

        override fun routeFormat(): String {
            return "$route?$ARG_PAYMENT_METHOD_ID={$ARG_PAYMENT_METHOD_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_PAYMENT_METHOD_ID) { type = NavType.LongType; defaultValue = -1L }
            )
        }

        fun createRoute(paymentMethodId: Long): String {
            return "$route?$ARG_PAYMENT_METHOD_ID=$paymentMethodId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route/"
        }
    }

    /**
     * Takes no arguments and returns an explicitly empty deep link list.
     */
    object LiveStreamCreationSettings : Screen("live_stream_creation_settings") {
        fun createRoute(): String {
            return "$route"
        }

        override fun routeFormat(): String {
            return "$route"
        }

        override fun arguments(): List<NamedNavArgument> {
            return emptyList()
        }

        override fun deepLinks(): List<NavDeepLink> {
            return emptyList()
        }
    }

    /**
     * A live stream screen, entered in a mode with an ID, a title, an orientation, and privacy and
     * chat flags. Mode and orientation travel as enum ordinals, so reordering LiveStreamMode or
     * LiveStreamOrientation changes what existing routes and links mean.
     */
    object LiveStream : Screen("live_stream") {
        const val ARG_LIVE_STREAM_MODE = "live_stream_mode"
        const val ARG_LIVE_STREAM_ID = "live_stream_id"
        const val ARG_LIVE_STREAM_TITLE = "live_stream_title"
        const val ARG_LIVE_STREAM_ORIENTATION = "live_stream_orientation"
        const val ARG_LIVE_STREAM_IS_PRIVATE = "live_stream_is_private"
        const val ARG_LIVE_STREAM_CHAT_ENABLED = "live_stream_chat_enabled"

        fun createRoute(
            liveStreamMode: LiveStreamMode,
            liveStreamId: Long,
            liveStreamTitle: String,
            liveStreamOrientation: LiveStreamOrientation,
            liveStreamIsPrivate: Boolean,
            liveStreamChatEnabled: Boolean,
        ): String {
            // chat_id has no constant and always receives the live stream ID too. For example, a
            // mode with ordinal 0, ID 77, title "Hi", an orientation with ordinal 1, not private
            // and chat on give
            // live_stream?live_stream_mode=0&live_stream_id=77&chat_id=77&live_stream_title=Hi&live_stream_orientation=1&live_stream_is_private=false&live_stream_chat_enabled=true.
            return "$route" +
                    "?${ARG_LIVE_STREAM_MODE}=${liveStreamMode.ordinal}" +
                    "&${ARG_LIVE_STREAM_ID}=${liveStreamId}" +
                    "&chat_id=${liveStreamId}" +
                    "&${ARG_LIVE_STREAM_TITLE}=${liveStreamTitle}" +
                    "&${ARG_LIVE_STREAM_ORIENTATION}=${liveStreamOrientation.ordinal}" +
                    "&${ARG_LIVE_STREAM_IS_PRIVATE}=${liveStreamIsPrivate}" +
                    "&${ARG_LIVE_STREAM_CHAT_ENABLED}=${liveStreamChatEnabled}"
        }

        override fun routeFormat(): String {
            return "$route" +
                    "?$ARG_LIVE_STREAM_MODE={$ARG_LIVE_STREAM_MODE}" +
                    "&$ARG_LIVE_STREAM_ID={$ARG_LIVE_STREAM_ID}" +
                    "&chat_id={chat_id}" +
                    "&$ARG_LIVE_STREAM_TITLE={$ARG_LIVE_STREAM_TITLE}" +
                    "&$ARG_LIVE_STREAM_ORIENTATION={$ARG_LIVE_STREAM_ORIENTATION}" +
                    "&$ARG_LIVE_STREAM_IS_PRIVATE={$ARG_LIVE_STREAM_IS_PRIVATE}" +
                    "&$ARG_LIVE_STREAM_CHAT_ENABLED={$ARG_LIVE_STREAM_CHAT_ENABLED}"
        }

        override fun arguments(): List<NamedNavArgument> {
            // chat_id is declared with the same literal name that routeFormat and deepLinks use.
            // The two IDs have no defaults. When absent, mode falls back to WATCH's ordinal,
            // orientation to PORTRAIT's, both flags to false, and the nullable title has no value.
            return listOf(
                navArgument(ARG_LIVE_STREAM_MODE) { type = NavType.IntType; defaultValue = LiveStreamMode.WATCH.ordinal },
                navArgument(ARG_LIVE_STREAM_ID) { type = NavType.LongType },
                navArgument("chat_id") { type = NavType.LongType },
                navArgument(ARG_LIVE_STREAM_TITLE) { type = NavType.StringType; nullable = true },
                navArgument(ARG_LIVE_STREAM_ORIENTATION) { type = NavType.IntType; defaultValue = LiveStreamOrientation.PORTRAIT.ordinal },
                navArgument(ARG_LIVE_STREAM_IS_PRIVATE) { type = NavType.BoolType; defaultValue = false },
                navArgument(ARG_LIVE_STREAM_CHAT_ENABLED) { type = NavType.BoolType; defaultValue = false },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://liveStream/{$ARG_LIVE_STREAM_ID}/{chat_id}" }
            )
        }

        fun createDeepLink(liveStreamId: Long): String {
            return "surl://liveStream/$liveStreamId/$liveStreamId"
        }
    }

    object LiveStreamsList : Screen("live_streams_list") {
        const val ARG_USER_ID = "user_id"

        fun createRoute(userId: Long): String {
            return "$route?$ARG_USER_ID=$userId"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_USER_ID={$ARG_USER_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) { type = NavType.LongType; defaultValue = -1L },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://liveStreams"
                }
            )
        }

        fun createDeepLink(): String {
            return "surl://liveStreams"
        }
    }

    object PurchaseItemDetail : Screen("purchase_item_detail") {
        const val ARG_PURCHASE_ORDER_ID = "purchase_order_id"
        const val ARG_PURCHASE_ITEM_ID = "purchase_item_id"

        override fun routeFormat(): String {
            return "$route?$ARG_PURCHASE_ORDER_ID={$ARG_PURCHASE_ORDER_ID}&$ARG_PURCHASE_ITEM_ID={$ARG_PURCHASE_ITEM_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_PURCHASE_ORDER_ID) { type = NavType.LongType },
                navArgument(ARG_PURCHASE_ITEM_ID) { type = NavType.LongType }
            )
        }

        fun createRoute(purchaseOrderId: Long, purchaseItemId: Long): String {
            return "$route?$ARG_PURCHASE_ORDER_ID=$purchaseOrderId&$ARG_PURCHASE_ITEM_ID=$purchaseItemId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" +
                        "/{$ARG_PURCHASE_ORDER_ID}/{$ARG_PURCHASE_ITEM_ID}"
                }
            )
        }

        fun createDeepLink(purchaseOrderId: Long, purchaseItemId: Long): String {
            return "surl://$route/$purchaseOrderId/$purchaseItemId"
        }
    }

    object PurchaseOrderDetail : Screen("purchase_order_detail") {
        const val ARG_PURCHASE_ORDER_ID = "purchase_order_id"

        override fun routeFormat(): String {
            return "$route?$ARG_PURCHASE_ORDER_ID={$ARG_PURCHASE_ORDER_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_PURCHASE_ORDER_ID) { type = NavType.LongType }
            )
        }

        fun createRoute(purchaseOrderId: Long): String {
            return "$route?$ARG_PURCHASE_ORDER_ID=$purchaseOrderId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" +
                        "/{$ARG_PURCHASE_ORDER_ID}"
                }
            )
        }

        fun createDeepLink(purchaseOrderId: Long): String {
            return "surl://$route/$purchaseOrderId"
        }
    }

    /**
     * A plain namespace, not a Screen. It holds the two argument keys shared by the three list
     * screens nested inside it, and each of those fixes the search filter to one Ownership value.
     */
    object Lists {
        const val ARG_USER_ID = "user_id"
        const val ARG_SEARCH_FILTERS = "search_filters"

        object CustomLists : Screen("custom_lists_list") {

            fun createRoute(userId: Long): String {
                // The filter is a one-element JSON array of the enum name. For example,
                // createRoute(5) gives custom_lists_list?user_id=5&search_filters=["MINE"], and
                // the destination receives that JSON text.
                return "$route?$ARG_USER_ID=$userId&$ARG_SEARCH_FILTERS=${Gson().toJson(listOf(Ownership.MINE.name))}"
            }

            override fun routeFormat(): String {
                return "$route?" +
                        "$ARG_USER_ID={$ARG_USER_ID}&" +
                        "$ARG_SEARCH_FILTERS={$ARG_SEARCH_FILTERS}"
            }

            /**
             * Both arguments are required, and none of the three list screens declares deep links.
             */
            override fun arguments(): List<NamedNavArgument> {
                return listOf(
                    navArgument(ARG_USER_ID) { type = NavType.LongType },
                    navArgument(ARG_SEARCH_FILTERS) { type = NavType.StringType },
                )
            }
        }

        object Likes : Screen("likes_list") {

            fun createRoute(userId: Long): String {
                // Same as CustomLists with the LIKED filter: createRoute(5) gives
                // likes_list?user_id=5&search_filters=["LIKED"].
                return "$route?$ARG_USER_ID=$userId&$ARG_SEARCH_FILTERS=${Gson().toJson(
                    listOf(Ownership.LIKED.name))}"
            }

            override fun routeFormat(): String {
                return "$route?" +
                        "$ARG_USER_ID={$ARG_USER_ID}&" +
                        "$ARG_SEARCH_FILTERS={$ARG_SEARCH_FILTERS}"
            }

            override fun arguments(): List<NamedNavArgument> {
                return listOf(
                    navArgument(ARG_USER_ID) { type = NavType.LongType },
                    navArgument(ARG_SEARCH_FILTERS) { type = NavType.StringType },
                )
            }
        }

        object Favorite : Screen("favorite_list") {

            fun createRoute(userId: Long): String {
                // Same as CustomLists with the FAVORITED filter: createRoute(5) gives
                // favorite_list?user_id=5&search_filters=["FAVORITED"].
                return "$route?$ARG_USER_ID=$userId&$ARG_SEARCH_FILTERS=${Gson().toJson(
                    listOf(Ownership.FAVORITED.name))}"
            }

            override fun routeFormat(): String {
                return "$route?" +
                        "$ARG_USER_ID={$ARG_USER_ID}&" +
                        "$ARG_SEARCH_FILTERS={$ARG_SEARCH_FILTERS}"
            }

            override fun arguments(): List<NamedNavArgument> {
                return listOf(
                    navArgument(ARG_USER_ID) { type = NavType.LongType },
                    navArgument(ARG_SEARCH_FILTERS) { type = NavType.StringType },
                )
            }
        }
    }

    /**
     * createRoute's contentType fills content_backing_type, the same key ContentDetail uses. For
     * example, createRoute(3, "X") gives rating?content_id=3&content_backing_type=X.
     */
    object Rating: Screen("rating") {
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_CONTENT_BACKING_TYPE = "content_backing_type"

        fun createRoute(contentId: Long, contentType: String): String {
            return "${route}?${ARG_CONTENT_ID}=$contentId&${ARG_CONTENT_BACKING_TYPE}=$contentType"
        }

        override fun routeFormat(): String {
            return "$route?" +
                    "$ARG_CONTENT_ID={$ARG_CONTENT_ID}&" +
                    "$ARG_CONTENT_BACKING_TYPE={$ARG_CONTENT_BACKING_TYPE}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType },
                navArgument(ARG_CONTENT_BACKING_TYPE) { type = NavType.StringType }
            )
        }
    }

    object ChatsList : Screen("chats_list") {
        const val ARG_USER_ID = "user_id"

        fun createRoute(userId: Long): String {
            return "$route?$ARG_USER_ID=$userId"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_USER_ID={$ARG_USER_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) { type = NavType.LongType }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/{$ARG_USER_ID}" }
            )
        }

        fun createDeepLink(userId: Long): String {
            return "surl://$route/$userId"
        }
    }

    /**
     * A conversation reachable by chat ID, content ID or a JSON set of user IDs. It also carries a
     * placeholder title and image URL, a flag for sending a link at start, and an active world
     * name. Every argument has a default, so any subset may be supplied.
     */
    object Conversation : Screen("conversation") {
        const val ARG_CHAT_ID = "chat_id"
        const val ARG_CONTENT_ID = "content_id"
        const val ARG_USER_IDS_JSON = "user_ids_json"
        const val ARG_PLACEHOLDER_TITLE = "placeholder_title"
        const val ARG_PLACEHOLDER_IMAGE_URL = "placeholder_image_url"
        const val ARG_SEND_HEYYEP_LINK = "send_heyyep_link"
        const val ARG_ACTIVE_WORLD_NAME = "active_world_name"

        fun createRoute(
            chatId: Long = -1L,
            contentId: Long = -1L,
            userIdsJson: String = "{}",
            placeholderTitle: String = "",
            placeholderImageUrl: String = "",
            sendHeyyepLinkAtStart: Boolean = false,
            activeWorldName: String = "",
        ): String {
            // The defaults in createRoute equal those in arguments(). So createRoute() with no
            // values and a route missing those values give the same results: chat -1, content -1,
            // user IDs "{}", empty strings and false.
            return "$route?" +
                    "$ARG_CHAT_ID=$chatId" +
                    "&${ARG_CONTENT_ID}=$contentId" +
                    "&${ARG_USER_IDS_JSON}=$userIdsJson" +
                    "&${ARG_PLACEHOLDER_TITLE}=$placeholderTitle" +
                    "&${ARG_PLACEHOLDER_IMAGE_URL}=$placeholderImageUrl" +
                    "&${ARG_SEND_HEYYEP_LINK}=$sendHeyyepLinkAtStart" +
                    "&${ARG_ACTIVE_WORLD_NAME}=$activeWorldName"
        }

        override fun routeFormat(): String {
            return "$route?" +
                    "$ARG_CHAT_ID={$ARG_CHAT_ID}" +
                    "&${ARG_CONTENT_ID}={$ARG_CONTENT_ID}" +
                    "&${ARG_USER_IDS_JSON}={$ARG_USER_IDS_JSON}" +
                    "&${ARG_PLACEHOLDER_TITLE}={$ARG_PLACEHOLDER_TITLE}" +
                    "&${ARG_PLACEHOLDER_IMAGE_URL}={$ARG_PLACEHOLDER_IMAGE_URL}" +
                    "&${ARG_SEND_HEYYEP_LINK}={$ARG_SEND_HEYYEP_LINK}" +
                    "&${ARG_ACTIVE_WORLD_NAME}={$ARG_ACTIVE_WORLD_NAME}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CHAT_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_USER_IDS_JSON) { type = NavType.StringType; defaultValue = "{}" },
                navArgument(ARG_PLACEHOLDER_TITLE) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_PLACEHOLDER_IMAGE_URL) { type = NavType.StringType; defaultValue = "" },
                navArgument(ARG_SEND_HEYYEP_LINK) { type = NavType.BoolType; defaultValue = false },
                navArgument(ARG_ACTIVE_WORLD_NAME) { type = NavType.StringType; defaultValue = "" },
            )
        }

        fun createDeepLink(
            chatId: Long,
            userIdsJson: String,
        ): String {
            return "surl://chats/$chatId/$userIdsJson"
        }

        override fun deepLinks(): List<NavDeepLink> {
            // Two patterns are declared. One takes the chat ID and the user IDs JSON; the other
            // takes only the chat ID, and the JSON then falls back to "{}". Every other argument
            // also falls back to its default.
            return listOf(
                navDeepLink { uriPattern = "surl://chats/{$ARG_CHAT_ID}/{$ARG_USER_IDS_JSON}" },
                navDeepLink { uriPattern = "surl://chats/{$ARG_CHAT_ID}" },
            )
        }
    }

    object CreateGroup : Screen("create_group") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode): String {
            // Uses the enum name rather than the ordinal, so reordering ContentManagementMode
            // keeps the text the same, while renaming a constant changes it. For example, content
            // 14 and a mode named M give create_group?CONTENT_ID=14&CONTENT_MANAGEMENT_MODE=M.
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType; defaultValue = -1L },
                navArgument(ARG_MANAGEMENT_MODE) { type = NavType.StringType; nullable = true },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://createGroup" },
            )
        }

        fun createDeepLink(): String {
            return "surl://createGroup"
        }
    }

    /**
     * Same keys and createRoute as CreateGroup, but both arguments are required and deep links are
     * left to BaseScreen.
     */
    object EditGroup : Screen("edit_group") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType },
                navArgument(ARG_MANAGEMENT_MODE) { type = NavType.StringType },
            )
        }
    }

    /**
     * Same keys, route builder and required arguments as EditGroup, under the route manage_group.
     */
    object ManageGroup : Screen("manage_group") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType },
                navArgument(ARG_MANAGEMENT_MODE) { type = NavType.StringType },
            )
        }
    }

    /**
     * Same keys, route builder and required arguments as EditGroup, under the route
     * manage_influencer.
     */
    object ManageInfluencer : Screen("manage_influencer") {
        const val ARG_CONTENT_ID = "CONTENT_ID"
        const val ARG_MANAGEMENT_MODE = "CONTENT_MANAGEMENT_MODE"

        fun createRoute(contentId: Long, contentManagementMode: ContentManagementMode): String {
            return "$route?$ARG_CONTENT_ID=$contentId&$ARG_MANAGEMENT_MODE=${contentManagementMode.name}"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_ID={$ARG_CONTENT_ID}&$ARG_MANAGEMENT_MODE={$ARG_MANAGEMENT_MODE}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ID) { type = NavType.LongType },
                navArgument(ARG_MANAGEMENT_MODE) { type = NavType.StringType },
            )
        }
    }

    /**
     * Earned badges arrive as a JSON string built by the caller and inserted unchanged. It goes
     * into the query of a route, or into the single path segment of a deep link.
     */
    object BadgesEarnedBottomSheet : Screen("badges_earned_bottom_sheet") {
        const val ARG_BADGES_EARNED = "badges_earned"

        fun createRoute(badgeEarnedJson: String): String {
            return "$route?$ARG_BADGES_EARNED=$badgeEarnedJson"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_BADGES_EARNED={$ARG_BADGES_EARNED}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_BADGES_EARNED) { type = NavType.StringType }
            )
        }

        fun createDeepLink(
            badgesEarnedJson: String,
        ): String {
            return "surl://$route/$badgesEarnedJson"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/{$ARG_BADGES_EARNED}" }
            )
        }
    }

    /**
     * Same argument and deep link scheme as BadgesEarnedBottomSheet, under its own route name
     * badges_earned.
     */
    object BadgesEarned : Screen("badges_earned") {
        const val ARG_BADGES_EARNED = "badges_earned"

        fun createRoute(badgeEarnedJson: String): String {
            return "$route?$ARG_BADGES_EARNED=$badgeEarnedJson"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_BADGES_EARNED={$ARG_BADGES_EARNED}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_BADGES_EARNED) { type = NavType.StringType }
            )
        }

        fun createDeepLink(
            badgesEarnedJson: String,
        ): String {
            return "surl://$route/$badgesEarnedJson"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/{$ARG_BADGES_EARNED}" }
            )
        }
    }

    /**
     * The ID of the content being created is required, and the deep link list is empty.
     */
    object CreatePost : Screen("create_post") {
        const val ARG_CREATING_CONTENT_ID = "creating_content_id"

        fun createRoute(creatingContentId: Long): String {
            return "$route?$ARG_CREATING_CONTENT_ID=$creatingContentId"
        }

        override fun routeFormat(): String {
            return "$route?$ARG_CREATING_CONTENT_ID={$ARG_CREATING_CONTENT_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CREATING_CONTENT_ID) { type = NavType.LongType }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return emptyList()
        }
    }

    object TopicDetail : Screen("topic_detail") {
        const val ARG_CONTENT_ALBUM_ID = "content_album_id"

        override fun routeFormat(): String {
            return "$route?$ARG_CONTENT_ALBUM_ID={$ARG_CONTENT_ALBUM_ID}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CONTENT_ALBUM_ID) { type = NavType.LongType }
            )
        }

        fun createRoute(contentAlbumId: Long): String {
            return "$route?$ARG_CONTENT_ALBUM_ID=$contentAlbumId"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route/{$ARG_CONTENT_ALBUM_ID}" }
            )
        }

        fun createDeepLink(contentAlbumId: Long): String {
            return "surl://$route/$contentAlbumId"
        }
    }


    object Leaderboard : Screen("leaderboard") {

        const val ARG_RANK_TYPES = "rank_types"
        const val ARG_SORT_FIELD = "sort_field"
        const val ARG_AD_MISSION_ID = "ad_mission_id"
        const val ARG_AD_TYPE = "ad_type"
        const val ARG_USER_ID = "user_id"

        fun createRoute(rankType: String, sortField: String, adMissionId: Long, adType: String, userId: Long): String {
            // Writes the same separators, in the same order, as routeFormat, so the two must be
            // edited together.
            return "${route}?$ARG_RANK_TYPES=${rankType}?$ARG_SORT_FIELD=${sortField}?$ARG_AD_MISSION_ID=${adMissionId}?$ARG_AD_TYPE=${adType}&$ARG_USER_ID=${userId}"
        }

        override fun routeFormat(): String {
            return "${route}?$ARG_RANK_TYPES={${ARG_RANK_TYPES}}?$ARG_SORT_FIELD={${ARG_SORT_FIELD}}?$ARG_AD_MISSION_ID={${ARG_AD_MISSION_ID}}?$ARG_AD_TYPE={${ARG_AD_TYPE}}&${ARG_USER_ID}={${ARG_USER_ID}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_RANK_TYPES) { type = NavType.StringType },
                navArgument(ARG_SORT_FIELD) { type = NavType.StringType },
                navArgument(ARG_AD_MISSION_ID) { type = NavType.LongType },
                navArgument(ARG_AD_TYPE) { type = NavType.StringType },
                navArgument(ARG_USER_ID) { type = NavType.LongType }
            )
        }

        /**
         * Built with the NavDeepLink(String) constructor instead of the navDeepLink builder. The
         * pattern has five segments after leaderboard/, which keeps it apart from
         * LeaderboardList's single-segment pattern under the same host.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                NavDeepLink(
                "surl://leaderboard/" +
                        "{${ARG_RANK_TYPES}}/" +
                        "{${ARG_SORT_FIELD}}/" +
                        "{${ARG_AD_MISSION_ID}}/" +
                        "{${ARG_AD_TYPE}}/" +
                        "{${ARG_USER_ID}}"
                )
            )
        }

        fun createDeepLink(
            rankTypes: String,
            sortField: String,
            adMissionId: Long,
            adType: String,
            userId: Long,
        ): String {
            return "surl://leaderboard/" +
                    "${rankTypes}/" +
                    "${sortField}/" +
                    "${adMissionId}/" +
                    "${adType}/" +
                    "${userId}"
        }

        /**
         * Returns the same pattern that deepLinks() declares. It is built from route, which equals
         * the literal leaderboard used there.
         */
        fun deepLinkFormat(): String{
            return "surl://$route/" +
                    "{${ARG_RANK_TYPES}}/" +
                    "{${ARG_SORT_FIELD}}/" +
                    "{${ARG_AD_MISSION_ID}}/" +
                    "{${ARG_AD_TYPE}}/" +
                    "{${ARG_USER_ID}}"
        }
    }

    object LeaderboardList: Screen("leaderboard_list") {
        const val ARG_USER_ID = "user_id"

        override fun routeFormat(): String {
            return "${route}?$ARG_USER_ID={${ARG_USER_ID}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) { type = NavType.LongType }
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                NavDeepLink(
                    "surl://leaderboard/" +
                            "{${ARG_USER_ID}}"
                )
            )
        }

        fun createRoute(userId: Long): String {
            return "${route}?$ARG_USER_ID=${userId}"
        }

        infix fun createDeepLink(
            userId: Long,
        ): String {
            return "surl://leaderboard/" +
                    "${userId}"
        }

        /**
         * Returns exactly the pattern given to NavDeepLink in deepLinks().
         */
        fun deepLinkFormat(): String{
            return "surl://leaderboard/" +
                    "{${ARG_USER_ID}}"
        }
    }

    /**
     * Like Connections, with the same user and tab keys, plus a start-conversation flag. All three
     * are required and appear as path segments in the deep link.
     */
    object Friends: Screen("friends") {
        const val ARG_USER_ID = "connection_user_id"
        const val ARG_LANDING_TAB_INDEX = "landing_tab_index"
        const val ARG_IS_START_CONVERSATION = "is_start_conversation"

        fun createRoute(userId: Long, landingTabIndex: Int = 0, isStartConversation: Boolean = false): String {
            return "${route}?${ARG_USER_ID}=$userId&${ARG_LANDING_TAB_INDEX}=$landingTabIndex&${ARG_IS_START_CONVERSATION}=$isStartConversation"
        }

        override fun routeFormat(): String {
            return "${route}?${ARG_USER_ID}={$ARG_USER_ID}&${ARG_LANDING_TAB_INDEX}={${ARG_LANDING_TAB_INDEX}}&${ARG_IS_START_CONVERSATION}={${ARG_IS_START_CONVERSATION}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_USER_ID) { type = NavType.LongType },
                navArgument(ARG_LANDING_TAB_INDEX) { type = NavType.IntType },
                navArgument(ARG_IS_START_CONVERSATION) { type = NavType.BoolType },
            )
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink {
                    uriPattern = "surl://$route/{$ARG_USER_ID}/{$ARG_LANDING_TAB_INDEX}/{$ARG_IS_START_CONVERSATION}"
                }
            )
        }

        fun createDeepLink(
            userId: Long,
            landingTabIndex: Int = 0,
            isStartConversation: Boolean = false,

            ): String {
            return "surl://$route/$userId/$landingTabIndex/$isStartConversation"
        }

    }

    /**
     * Editing a custom list, given its ID, a management mode by enum name, the owner ID, and the
     * item IDs as a JSON array. All four are required.
     */
    object ManageCustomList: Screen("manage_custom_list") {
        const val ARG_CUSTOM_LIST_ID = "custom_list_id"
        const val ARG_MANAGEMENT_MODE = "management_mode"
        const val ARG_CUSTOM_LIST_OWNER_ID = "custom_list_owner_id"
        const val ARG_LIST_ITEM_IDS = "list_item_ids"

        fun createRoute(
            customListId: Long,
            managementMode: ContentManagementMode,
            customListOwnerId: Long,
            listItemIds: List<Long>,
        ): String {
            // Example: list 4, a mode named M, owner 2 and items [8, 9] give
            // manage_custom_list?custom_list_id=4&management_mode=M&custom_list_owner_id=2&list_item_ids=[8,9].
            return "${route}?" +
                    "${ARG_CUSTOM_LIST_ID}=$customListId&" +
                    "${ARG_MANAGEMENT_MODE}=${managementMode.name}&" +
                    "${ARG_CUSTOM_LIST_OWNER_ID}=${customListOwnerId}&" +
                    "${ARG_LIST_ITEM_IDS}=${Gson().toJson(listItemIds)}"
        }

        override fun routeFormat(): String {
            return "${route}?" +
                    "${ARG_CUSTOM_LIST_ID}={$ARG_CUSTOM_LIST_ID}&" +
                    "${ARG_MANAGEMENT_MODE}={${ARG_MANAGEMENT_MODE}}&" +
                    "${ARG_CUSTOM_LIST_OWNER_ID}={${ARG_CUSTOM_LIST_OWNER_ID}}&" +
                    "${ARG_LIST_ITEM_IDS}={${ARG_LIST_ITEM_IDS}}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_CUSTOM_LIST_ID) { type = NavType.LongType },
                navArgument(ARG_MANAGEMENT_MODE) { type = NavType.StringType },
                navArgument(ARG_CUSTOM_LIST_OWNER_ID) { type = NavType.LongType },
                navArgument(ARG_LIST_ITEM_IDS) { type = NavType.StringType },
            )
        }
    }

    /**
     * Takes no arguments, and deep links are left to BaseScreen.
     */
    object ReadyPlayerMeBrowser: Screen("ready_player_me_browser") {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        fun createRoute(): String {
            return "$route"
        }

    }

    /**
     * A bottom alert set up entirely by six strings: title, message, three button labels and a
     * result key. None has a default or is nullable, and createRoute always writes all six.
     */
    object BottomAlert: Screen("bottom_alert") {
        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_CONFIRM_TEXT = "CONFIRM_TEXT"
        const val ARG_NEUTRAL_TEXT = "NEUTRAL_TEXT"
        const val ARG_DISMISS_TEXT = "DISMISS_TEXT"
        const val ARG_RESULT_KEY = "RESULT_KEY"


        const val DEFAULT_RESULT_KEY = "SELECTED_ACTION"

        override fun routeFormat(): String {
            return "$route?" +
                    "$ARG_TITLE={$ARG_TITLE}&" +
                    "$ARG_MESSAGE={$ARG_MESSAGE}&" +
                    "$ARG_CONFIRM_TEXT={$ARG_CONFIRM_TEXT}&" +
                    "$ARG_NEUTRAL_TEXT={$ARG_NEUTRAL_TEXT}&" +
                    "$ARG_DISMISS_TEXT={$ARG_DISMISS_TEXT}&" +
                    "$ARG_RESULT_KEY={$ARG_RESULT_KEY}"
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf(
                navArgument(ARG_TITLE) { type = NavType.StringType },
                navArgument(ARG_MESSAGE) { type = NavType.StringType },
                navArgument(ARG_CONFIRM_TEXT) { type = NavType.StringType },
                navArgument(ARG_NEUTRAL_TEXT) { type = NavType.StringType },
                navArgument(ARG_DISMISS_TEXT) { type = NavType.StringType },
                navArgument(ARG_RESULT_KEY) { type = NavType.StringType },
            )
        }

        fun createRoute(
            title: String,
            message: String,
            confirmText: String,
            neutralText: String,
            dismissText: String,
            resultKey: String,
        ): String {
            // Example: ("T", "M", "OK", "", "No", "K") gives
            // bottom_alert?TITLE=T&MESSAGE=M&CONFIRM_TEXT=OK&NEUTRAL_TEXT=&DISMISS_TEXT=No&RESULT_KEY=K.
            return "$route?" +
                    "${ARG_TITLE}=$title&" +
                    "${ARG_MESSAGE}=$message&" +
                    "${ARG_CONFIRM_TEXT}=$confirmText&" +
                    "${ARG_NEUTRAL_TEXT}=$neutralText&" +
                    "${ARG_DISMISS_TEXT}=$dismissText&" +
                    "${ARG_RESULT_KEY}=$resultKey"
        }

        /**
         * The list is empty, so the alert is opened only through a route built in the app.
         */
        override fun deepLinks(): List<NavDeepLink> {
            return emptyList()
        }
    }

    object GuestLogout: Screen("guest_logout") {
        override fun routeFormat(): String {
            return route
        }

        override fun arguments(): List<NamedNavArgument> {
            return listOf()
        }

        fun createRoute(): String {
            return "$route"
        }

        override fun deepLinks(): List<NavDeepLink> {
            return listOf(
                navDeepLink { uriPattern = "surl://$route" }
            )
        }

        fun createDeepLink(): String {
            return "surl://$route"
        }
    }
}
