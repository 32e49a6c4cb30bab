package com.altazo.views

import android.content.Context
import android.content.Intent
import android.util.Log
import com.altazo.app_common.Utility
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.tabs.tab_items.MembersListTabItem
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import java.util.StringTokenizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Has no instance state; all behaviour lives in the companion object, so callers use
 * DeepLinkConverter.convertDeepLink without creating an instance.
 */
class DeepLinkConverter {

    companion object {


        /**
         * Returns a Screen route string, the original link when it cannot be mapped, or null for
         * links that are handled by a side effect or that produce no route. activityContext is
         * needed only to start the share intent and to show progress during activity lookups; with
         * null those steps are skipped. A new DeepLinkClient is built on each call unless one is
         * passed in.
         */
        suspend fun convertDeepLink(altazoDeepLink:String, activityContext:Context?=null, deepLinkClient:DeepLinkClient=DeepLinkClient(Altazo.getInstance()) ): String? {


            // Everything, including the DataStore read and the network lookup, runs on
            // Dispatchers.IO; every branch returns to the caller via return@withContext.
            return withContext(Dispatchers.IO){

                val surl = SurlDefinitions.valueFor(altazoDeepLink)

                when (surl) {
                    SurlDefinitions.Notifications-> return@withContext Screen.NotificationList.createDeepLink()
                    SurlDefinitions.Home-> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_BROWSE)
                    SurlDefinitions.Feed -> return@withContext Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_FEED)
                    SurlDefinitions.Browse, SurlDefinitions.Browse2 -> return@withContext Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_BROWSE)
                    SurlDefinitions.More -> return@withContext Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_MORE)
                    // Both leaderboard spellings open the list for the current account id returned
                    // by accountIdSafe.
                    SurlDefinitions.LeaderboardList, SurlDefinitions.LeaderboardList2 -> return@withContext Screen.LeaderboardList.createDeepLink(AccountHelp.accountIdSafe())
                    SurlDefinitions.Brands -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_BRANDS)
                    SurlDefinitions.Charities -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_CHARITIES)
                    SurlDefinitions.Friends -> return@withContext Screen.Friends.createDeepLink(AccountHelp.accountIdSafe(), FriendsListTabItem.Friends.tabIndex)
                    SurlDefinitions.PendingFriends -> return@withContext Screen.Friends.createDeepLink(AccountHelp.accountIdSafe(), FriendsListTabItem.Pending.tabIndex)
                    SurlDefinitions.PendingFollows -> return@withContext Screen.Connections.createDeepLink(AccountHelp.accountIdSafe(), FollowerFollowingTabItem.Follower.tabIndex)
                    SurlDefinitions.Chats -> return@withContext Screen.ChatsList.createDeepLink(AccountHelp.accountIdSafe())
                    SurlDefinitions.Quizzes -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_QUIZ)
                    SurlDefinitions.News -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_NEWS)
                    SurlDefinitions.Lists -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST)
                    SurlDefinitions.Groups -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_GROUPS)
                    // Reads the first emitted value of the settings DataStore, wraps its shareUrl
                    // in a share intent, and starts it only when an activity context was supplied.
                    // It returns null so that no navigation follows the share sheet.
                    SurlDefinitions.ShareTheApp -> {
                        val app = Altazo.getInstance().appContext
                        val settings = Utility.getSettingsDataStore(app).data.first()
                        val shareUrl = settings.shareUrl
                        val shareIntent: Intent = CreateShareIntent(shareUrl)
                        activityContext?.startActivity(shareIntent)
                        return@withContext null
                    }
                    SurlDefinitions.Events -> return@withContext Screen.EventSearch.createDeepLink()
                    SurlDefinitions.Marketplace -> return@withContext Screen.Marketplace.createDeepLink()
                    SurlDefinitions.People -> return@withContext Screen.PeopleSearch.createDeepLink()
                    SurlDefinitions.CreateGroup -> return@withContext Screen.CreateGroup.createDeepLink()
                    SurlDefinitions.ProfileSelf -> return@withContext Screen.Profile.createDeepLink(AccountHelp.accountIdSafe())
                    SurlDefinitions.Wallet -> return@withContext Screen.Wallet.createDeepLink(0)
                    SurlDefinitions.PaymentMethod -> return@withContext Screen.PaymentMethods.createDeepLink()
                    SurlDefinitions.AddReservations -> return@withContext Screen.ReservationAdd.createDeepLink()
                    SurlDefinitions.Topics -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_TOPIC_CATEGORY)
                    SurlDefinitions.TextPosts -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_POST)
                    SurlDefinitions.Influencers -> return@withContext Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_INFLUENCER)
                    SurlDefinitions.Settings -> return@withContext Screen.AccountSettings.createDeepLink()
                    SurlDefinitions.Schedule -> return@withContext Screen.Schedule.createDeepLink()
                    // The literal "{}" is passed as the screen argument; the badges-prefixed
                    // branch below passes the same value.
                    SurlDefinitions.Badges -> return@withContext Screen.BadgesEarned.createDeepLink("{}")
                    SurlDefinitions.LiveStreams -> return@withContext Screen.LiveStreamsList.createDeepLink()
                    else -> {}


                }

                when (SurlSpecific.valueStartsWith(altazoDeepLink)) {

                    SurlSpecific.SingleChat -> {
                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext AccountHelp.accountIdSafe().let { accountId ->
                            if(ids.isNotEmpty()) {
                                val conversationId = ids[0]
                                val participantIds = "[]"
                                Screen.Conversation.createDeepLink(conversationId,participantIds)
                            }else {
                                altazoDeepLink
                            }

                        }

                    }
                    SurlSpecific.GroupChat -> {
                        // Same handling as a single chat. A group chat link with no numeric
                        // segment is returned unchanged.
                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext  if(ids.isNotEmpty()) {
                            val conversationId = ids[0]
                            val participantIds = "[]"
                            Screen.Conversation.createDeepLink(conversationId,participantIds)
                        }else {
                            altazoDeepLink
                        }

                    }
                    SurlSpecific.LeaderboardId -> {

                        val substr = altazoDeepLink.substringAfter(SurlSpecific.LeaderboardId.surl)
                        val idList = substr.split("/")

                        return@withContext if(idList.isEmpty()) {
                            Screen.Main.createDeepLink(Screen.Main.VIEW_TAB_LEADERBOARD)
                        }else if(idList.size < 4) {
                            altazoDeepLink
                        }else {
                            val name = idList[0]
                            val description = idList[1]
                            // A non-numeric image segment becomes -1 instead of failing the
                            // conversion.
                            val imageId = try {
                                idList[2].toLong()
                            } catch (e: Throwable) {
                                -1L
                            }
                            val countDescription = idList[3]

                            Screen.Leaderboard.createDeepLink(
                                name,
                                description,
                                imageId,
                                countDescription,
                                -1L)
                        }
                    }

                    SurlSpecific.ProfileOther -> {

                        val ids = splitToLongList(altazoDeepLink)
                        val accountId=AccountHelp.accountIdSafe()
                        val friendId = if(ids.isNotEmpty()) {
                            ids[0]
                        }else {
                            accountId
                        }

                        return@withContext Screen.Profile.createDeepLink(friendId, altazoDeepLink.substringAfterLast('/'))

                    }

                    SurlSpecific.Membership -> {

                        // Both branches return null, so membership links produce no route.
                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext if(ids.isNotEmpty()) {
                            val membershipId = ids[0]
                            null
                        }else {
                            null
                        }

                    }


                    SurlSpecific.Activity -> {
                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext AccountHelp.accountIdSafe().let { accountId ->
                            val activityId = if(ids.isNotEmpty()) { ids[0] }else { -1L }

                            // The progress indicator wraps the client call, which is the only
                            // remote lookup in this converter.
                            if(activityContext != null) {
                                com.altazo.common.compose.Utility.showIndeterminateProgress(activityContext)
                            }
                            val contentId = deepLinkClient.getLinkedIdForActivity(accountId, activityId)
                            if(activityContext != null) {
                                com.altazo.common.compose.Utility.hideIndeterminateProgress(activityContext)
                            }

                            // -1 from the client means no linked content was found, so the raw
                            // link is handed back.
                            if (contentId != -1L) {
                                Screen.ContentDetail.createDeepLink(contentId)
                            } else {
                                altazoDeepLink
                            }
                        }


                    }

                    SurlSpecific.EpisodeId, SurlSpecific.StarId,
                    SurlSpecific.CategoryId,
                    SurlSpecific.StarsId,
                    SurlSpecific.SeasonId,
                    SurlSpecific.SeriesId, SurlSpecific.TextPost -> {
                        val ids = splitToLongList(altazoDeepLink)

                        val contentFocusTab = when {
                            altazoDeepLink.contains("feedTab") -> "feedTab"
                            altazoDeepLink.contains("seriesTab") -> "seriesTab"
                            altazoDeepLink.contains("commentsTab") -> "commentsTab"
                            altazoDeepLink.contains("relatedTab") -> "relatedTab"
                            else -> "seriesTab"
                        }

                        if(altazoDeepLink.startsWith(SurlSpecific.TextPost.surl)) {
                        }else if(altazoDeepLink.startsWith(SurlSpecific.GroupId.surl)) {
                        }

                        // All content-type prefixes open the same detail screen with the first
                        // numeric id. Which kind of content it is does not affect the route.
                        return@withContext if(ids.isNotEmpty()) {
                            val episodeId = ids[0]
                            Screen.ContentDetail.createDeepLink(episodeId,contentFocusTab, true)
                        }else {
                            altazoDeepLink
                        }

                    }
                    SurlSpecific.GroupId, SurlSpecific.Influencer -> {
                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext if(ids.isNotEmpty()) {
                            val groupId = ids[0]
                            val contentId = if(ids.size > 1){ ids[1] }else { -1L }
                            val tabIndex = if(ids.size > 2){ ids[2] }else { -1L }
                            if(groupId == -1L) {
                                altazoDeepLink
                            } else {
                                if(contentId == -1L) {
                                    Screen.ContentDetail.createDeepLink(groupId)
                                }else{
                                    val tab = contentId.toInt()
                                    // The second number is matched against the Members and Pending
                                    // tab indexes. Any other value opens the members screen at tab
                                    // 0.
                                    if(tab == MembersListTabItem.Members.tabIndex) {
                                        Screen.Members.createDeepLink(groupId, MembersListTabItem.Members.tabIndex)
                                    } else if(tab == MembersListTabItem.Pending.tabIndex) {
                                        Screen.Members.createDeepLink(groupId, MembersListTabItem.Pending.tabIndex)
                                    }else {
                                        Screen.Members.createDeepLink(groupId,0)
                                    }
                                }
                            }

                        }else {
                            altazoDeepLink
                        }

                    }
                    SurlSpecific.Retailer -> {

                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext if(ids.isNotEmpty()) {
                            val retailerId = ids[0]
                            Screen.RetailerDetail.createDeepLink(retailerId)

                        }else {
                            altazoDeepLink
                        }

                    }

                    SurlSpecific.LiveStream -> {
                        val ids = splitToLongList(altazoDeepLink)
                        // Without a stream id, a live-stream link falls back to the stream list,
                        // not the raw link.
                        return@withContext if(ids.isNotEmpty()) {
                            val streamId = ids[0]
                            Screen.LiveStream.createDeepLink(streamId)
                        }else {
                            Screen.LiveStreamsList.createDeepLink()
                        }

                    }

                    SurlSpecific.Offer -> {
                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext if(ids.isNotEmpty()) {
                            val offerId = ids[0]
                            Screen.OfferDetail.createDeepLink(offerId)
                        }else {
                            altazoDeepLink
                        }

                    }

                    SurlSpecific.TopicCategoryId, SurlSpecific.TopicId, SurlSpecific.TopicPostId -> {
                        val ids = splitToLongList(altazoDeepLink)
                        // All three topic prefixes open the topic detail screen with their first
                        // number, whether it names a category, a topic or a post.
                        return@withContext if(ids.isNotEmpty()) {
                            val topicCategoryId = ids[0]
                            Screen.TopicDetail.createDeepLink(topicCategoryId)
                        }else {
                            altazoDeepLink
                        }

                    }

                    SurlSpecific.Quizzes -> {

                        val ids = splitToLongList(altazoDeepLink)
                        // A quiz with an id opens in the generic content detail screen.
                        return@withContext if(ids.isNotEmpty()) {
                            val quizId = ids[0]
                            Screen.ContentDetail.createDeepLink(quizId)
                        } else {
                            altazoDeepLink
                        }

                    }
                    SurlSpecific.Badges -> {
                        val ids = splitToLongList(altazoDeepLink)
                        val badgeId = if(ids.isNotEmpty()) {
                            ids[0]
                        }else {
                            null
                        }
                        // Any badges-prefixed link opens the earned-badges screen with the same
                        // argument as the plain badges link.
                        return@withContext Screen.BadgesEarned.createDeepLink("{}")

                    }
                    SurlSpecific.Marketplace -> {

                        val ids = splitToLongList(altazoDeepLink)
                        return@withContext if(ids.isNotEmpty()) {
                            val retailerId = ids[0]
                            // A marketplace item id opens the generic content detail screen.
                            Screen.ContentDetail.createDeepLink(retailerId)
                        } else {
                            altazoDeepLink
                        }

                    }
                    else -> {}


                }
                // Value of withContext when neither enum matched, or the prefix match fell into
                // its empty else branch: the link is passed back unchanged.
                altazoDeepLink

            }

        }


        /**
         * Splits the supplied String on '/' into a list of long values, skipping tokens that are not numbers.
         *
         * @param input String containing slash separated long integer values
         * @return a list of longs
         */
        internal fun splitToLongList(input: String?): List<Long> {
            // Returns an empty list for null input. Results keep the order of the numeric segments
            // in the input.
            val list: java.util.ArrayList<Long> = java.util.ArrayList()
            if (input != null) {
                val tokenizer = StringTokenizer(input, "/")
                while (tokenizer.hasMoreElements()) {
                    val item = tokenizer.nextToken()
                    try {
                        // Non-numeric tokens, and numbers too large for a Long, throw
                        // NumberFormatException and are logged and skipped. A leading minus
                        // parses, so "-1" gives -1.
                        list.add(item.toLong())
                    }catch (e: java.lang.NumberFormatException){
                        //skip malformed token
                        Log.d("DeepLinkConverter", "Malformed long", e)
                    }
                }
            }
            return list
        }

        /**
         * Splits the supplied String on '/' into a list of integer values, skipping tokens that are not numbers.
         *
         * @param input String containing slash separated integer values
         * @return a list of integers
         */
        fun splitToIntList(input: String?): List<Int> {
            val list: java.util.ArrayList<Int> = java.util.ArrayList()
            if (input != null) {
                val tokenizer = StringTokenizer(input, "/")
                while (tokenizer.hasMoreElements()) {
                    val item = tokenizer.nextToken()
                    try {
                        list.add(item.toInt())
                    }catch (e: java.lang.NumberFormatException){
                        //skip malformed token
                        Log.d("DeepLinkConverter", "Malformed integer", e)
                    }
                }
            }
            return list
        }

        /**
         * Links that carry no id and are matched by exact string equality in convertDeepLink. Two
         * constants can share a string, so declaration order decides which one is found.
         */
        enum class SurlDefinitions(val surl:String) {
            None(""),
            Notifications("surl://notifications"),
            Home ("surl://home"),
            Feed ("surl://feed"),
            Browse("surl://browse"),
            Browse2("surl://lists"),
            More("surl://more"),
            LeaderboardList("surl://leaderboard"),
            LeaderboardList2("surl://leaderboard_list"),
            Brands ("surl://brands"),
            Charities ("surl://charities"),
            Friends ("surl://friends"),
            PendingFriends ("surl://profile/pendingFriend"),
            PendingFollows ("surl://profile/pendingFollows"),
            Chats("surl://chats"),
            Quizzes("surl://quizzes"),
            News("surl://news"),
            Lists("surl://lists"),
            Groups("surl://groups"),
            ShareTheApp("surl://shareTheApp"),
            Events("surl://events"),
            Marketplace("surl://marketplace"),
            People("surl://people"),
            XiFyLogin("surl://xifylogin"),
            CreateGroup("surl://creategroup"),
            Wallet("surl://wallet"),
            PaymentMethod("surl://paymentmethod"),
            ProfileSelf("surl://profile"),
            Episodes("surl://episodes"),
            Stars("surl://stars"),
            Categories("surl://categories"),
            Seasons("surl://seasons"),
            Series("surl://series"),
            AddReservations("surl://addReservations"),
            Topics("surl://topic"),
            TextPosts("surl://textpost"),
            Influencers("surl://influencers"),
            LiveStreams("surl://liveStreams"),
            PaymentAccounts("surl://payment_accounts"),
            TBWSActivityList("surl://tbws_activity"),
            Settings("surl://settings"),
            Retailer("surl://retailer"),
            Schedule("surl://schedule"),
            Badges("surl://badges");

            companion object {
                fun valueFor(surl: String): SurlDefinitions {

                    // A blank link resolves to None without scanning the entries.
                    if(surl.isBlank()) { return None }

                    for(token in entries)  {
                        // The first entry whose string equals the input is returned. Duplicated
                        // strings therefore always resolve to the constant declared earlier.
                        if(surl == token.surl) {
                            return token
                        }
                    }
                    return None
                }
            }
        }

        enum class SurlSpecific(val surl:String) {
            None(""),
            EpisodeId("surl://episode/"),
            StarId("surl://star/"),
            CategoryId("surl://categories/"),
            StarsId("surl://stars/"),
            SeasonId("surl://season/"),
            SeriesId("surl://series/"),
            GroupId("surl://groups/"),
            SingleChat("surl://chats/"),
            GroupChat("surl://groupChat/"),
            LeaderboardId("surl://leaderboard/"),
            ProfileOther("surl://profile/"),
            Membership("surl://membership/"),
            Activity("surl://activity/"),
            TextPost("surl://textpost/"),
            LiveStream("surl://liveStream/"),
            TopicCategoryId("surl://topic_category/"),
            TopicId("surl://topic/"),
            TopicPostId("surl://topic_post/"),
            Influencer("surl://influencers/"),
            Offer("surl://offer/"),
            Retailer("surl://retailer/"),
            Marketplace("surl://marketplace/"),
            Quizzes("surl://quizzes/"),
            Badges("surl://badges/");

            companion object {
                fun valueStartsWith(surl: String): SurlSpecific {

                    if(surl.isBlank()) { return None }

                    for(token in entries)  {
                        // None is skipped because its empty string is a prefix of every input and,
                        // as the first entry, would otherwise match everything.
                        if(token == None) continue
                        // Entries are tested in declaration order, and the first prefix that
                        // matches is returned.
                        if(surl.startsWith(token.surl)) {
                            return token
                        }
                    }
                    return None
                }
            }
        }
    }


}
