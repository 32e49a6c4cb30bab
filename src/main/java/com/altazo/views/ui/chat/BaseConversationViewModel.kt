package com.altazo.views.ui.chat

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.CountDownTimer
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.BitmapUtils
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.AttachmentEntity
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.chat.MessageJoiner
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.message.MessageRemoteMediator
import com.altazo.app_common.paging.message.RemoteMessageKeys
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.content_detail.ContentDetailsViewModel
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.DefaultHeyyepChat
import com.altazo.views.ui.view_model.interfaces.IHeyyepChat
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.File

/**
 * Base class for single and group conversation view models.
 * Contains all of the code that is common between the classes.
 */
abstract class BaseConversationViewModel(
    refreshMilliseconds: Long = 5000L,
    internal val chatRepository: ChatRepository? = null,
    internal val contentRepository: ContentRepository? = null,
    internal val applicationRepository: ApplicationRepository? = null,
    internal val dbHelper: DatabaseHelper? = null,
    val loggedInUserProvider: ILoggedInUserProvider? = null,
    val stringResourceProvider: IStringResourceProvider? = null,
    val application: Application? = null,
    val savedStateHandle: SavedStateHandle?,
) :
    ViewModel(),
    ISearchViewModel,
    IViewModelAutoRefreshable,
    IViewModelRefreshable by DefaultRefreshable(),
    IHeyyepChat by DefaultHeyyepChat(stringResourceProvider!!, chatRepository!!),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<MessageJoiner> by DefaultLazyPagingItems() {

    companion object {
        val TAG = "BaseConversationViewModel"
        val MINIMUM_REFRESH_SECONDS = 2
    }

    var blendAllMsgsOnLeft: Boolean by mutableStateOf(false)
    var isAttachmentButtonEnabled: Boolean by mutableStateOf(false)

    // region implementation of ISearchViewModel

    override var searchActive: Boolean by mutableStateOf(false)
    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")

    /**
     * Hide the standard IME when we run a search to prevent flashing while IME closes
     */
    override var hideImeForSearch: Boolean by mutableStateOf(false)

    // endregion implementation of ISearchViewModel

    // restore the List<Long> from the saved state handle (bundle), empty when not present
    var userIds: List<Long> = Altazo.getInstance().gson.fromJson(
        savedStateHandle?.get<String>("user_ids_json") ?: "[]",
        ItemType().type
    )

    /**
     * -1 marks "not provided". chatType and fullRefresh test for this value.
     */
    var chatId: Long = savedStateHandle?.get<Long>("chat_id") ?: -1L
    var contentId: Long = savedStateHandle?.get<Long>("content_id") ?: -1L
    var chat: Chat = Chat()
    var content: Content = Content()

    var chatTitle: String by mutableStateOf("")
    var profileImageUrl: String by mutableStateOf("")

    /**
     * List of attachments involved in the message
     */
    val selectedAttachments = mutableStateListOf<AttachmentWrapper>()

    // temporary files for screen captures
    val tempFiles = mutableListOf<Uri>()

    var showMessagesList: Boolean by mutableStateOf(false)

    var firstMessage: MessageJoiner? by mutableStateOf(null)
    var isSendingMessage: Boolean by mutableStateOf(false)

    val placeholderTitle: String =
        savedStateHandle?.get<String>("placeholder_title") ?: ""
    val placeholderImageUrl: String =
        savedStateHandle?.get<String>("placeholder_image_url") ?: ""

    var hasLoadedOnce: Boolean by mutableStateOf(false)

    // region implementation of IViewModelRefreshable

    override var refreshIntervalMillis: Long = refreshMilliseconds
    override var isRefreshing: Boolean by mutableStateOf(false)
    override var isRefreshEnabled: Boolean by mutableStateOf(true)

    // endregion implementation of IViewModelRefreshable

    private var sendHeyyepLinkAtStart: Boolean =
        savedStateHandle?.get<Boolean>("send_heyyep_link") ?: false

    // to prevent re-entrancy when getting new messages
    var checkingForNewMsgs = false

    var cropAttachment: AttachmentWrapper? = null

    /**
     * Pager used for getting the paged messages.
     */
    private lateinit var itemPager: Pager<Int, MessageJoiner>

    /**
     * The current chat type: Single, Multi, Group, LiveStream
     */
    enum class ChatType { Single, Multi, Group, LiveStream }

    lateinit var navigationSettings: MasterNavigationSettings

    init {
        // The app config is awaited before the first fullRefresh, so the auto refresh started
        // there already uses the configured interval rather than the constructor default.
        viewModelScope.launch {
            // get the App config in order to get the refresh frequencies
            val appConfig: AppConfig =
                applicationRepository!!.getAppConfigResponse()

            // The configured interval is raised to at least MINIMUM_REFRESH_SECONDS, so a config
            // value of 0 or 1 becomes 2 seconds, i.e. 2000 ms. Until this runs, the constructor's
            // refreshMilliseconds (5000 ms by default) stays in effect.
            val refreshSeconds =
                appConfig.chatRefreshIntervalSec.coerceAtLeast(MINIMUM_REFRESH_SECONDS)

            // convert to milliseconds
            updateRefreshFrequency(refreshSeconds * 1000L)

            // perform the full refresh due to app start
            fullRefresh()
        }
    }

    /**
     * This is -1 when no user is logged in, and that value is passed on to paging and chat
     * lookups.
     */
    private val pagingAccountId: Long
        get() = loggedInUserProvider?.loggedInUser?.id ?: -1L

    private val pagingSearchValue: String
        get() = searchValue

    private val pagingChatId: Long
        get() = chatId

    // region Auto refresh of conversation delegate

    private var performedSyncForGroup: Boolean = false

    /**
     * The timer used for performing periodic refresh.
     */
    override lateinit var refreshTimer: CountDownTimer

    // endregion Auto refresh of conversation delegate

    override fun onCleared() {
        super.onCleared()
        // refreshTimer is lateinit and exists only once auto refresh has started.
        if (this::refreshTimer.isInitialized) {
            stopAutoRefresh()
        }
    }

    /**
     * Refresh the data of the current chat.
     */
    override fun refresh() {
        // see if there are messages newer than the most recent one we know of
        if (firstMessage != null && !checkingForNewMsgs) {
            // The flag is set before the coroutine starts and cleared on every return path below,
            // so refreshes that fire while a fetch is running are skipped instead of overlapping.
            // Nothing is fetched until firstMessage is set.
            checkingForNewMsgs = true

            viewModelScope.launch {
                // Up to 50 messages are requested relative to firstMessage's createdDate. The
                // known message itself may come back, which is why it is filtered out by id below.
                val newMessages: List<Message>? = chatRepository!!.fetchMessagesOrNull(
                    "0",
                    pagingAccountId,
                    pagingChatId,
                    0,
                    50,
                    null,
                    false,
                    firstMessage?.message?.createdDate,
                )

                if (newMessages == null || newMessages.isEmpty()) {
                    checkingForNewMsgs = false
                    return@launch
                }

                // get the unseenMessages by comparing to the message that we think is the most recent
                val unseenMessages = mutableListOf<Message>()
                for (index in newMessages.indices) {
                    val newMessage = newMessages[index]

                    // don't add the message we are comparing to
                    if (newMessage.id != (firstMessage?.message?.messageId ?: -1L)) {
                        unseenMessages.add(newMessage)

                        // if it is the most recent message, then keep it for the next comparison
                        if (index == newMessages.size - 1) {
                            // set the firstMessage to be the latest
                            firstMessage = MessageJoiner(
                                MessageEntity.fromMessage(newMessage),
                                UserEntity.fromUser(newMessage.owner),
                                AttachmentEntity.toAttachmentEntityList(newMessage.attachments)
                            )
                        }
                    }
                }

                // no new messages, stop here
                if (unseenMessages.isEmpty()) {
                    checkingForNewMsgs = false
                    return@launch
                }

                // update the remote keys for the messages
                val remoteMessageKeys: List<RemoteMessageKeys> =
                    unseenMessages.map {
                        // Each new message gets previousPage null and nextPage 1, so the remote
                        // mediator treats it as the head of the list.
                        RemoteMessageKeys(
                            messageId = it.id,
                            previousPage = null,
                            nextPage = 1
                        )
                    }

                // must set the remote keys and messages from the refresh
                dbHelper!!.appDatabase.withTransaction {
                    // Keys and messages are written in one transaction, so the paging source never
                    // sees messages without their keys, or keys without their messages.
                    val chatDao = dbHelper.appDatabase.chatDao()
                    chatDao.insertRemoteMessageKeys(remoteMessageKeys)
                    chatDao.insertMessages(unseenMessages.map { MessageEntity.fromMessage(it) })
                }

                LogCat.d(
                    TAG,
                    "Insert ${unseenMessages.size} new messages!"
                )

                // The pager only shows the inserted rows after this reload.
                refreshLazyPagingItems()

                checkingForNewMsgs = false
            }
        }
    }

    /**
     * Computed value of the chatType.
     */
    val chatType: ChatType
        get() = when {
        /**
         * Always check if the conversation is a live stream.
         * Live streams may be attached to content, which would cause it to look like
         * a group chat, but we need to treat it as a Live Stream.
         */
            chat.chatType == Constants.LIST_CONTENT_TYPE_LIVE_STREAM -> ChatType.LiveStream

            /**
             * Group chats are indicated by having a non-default content id.
             */
            (contentId != -1L) -> ChatType.Group

            /**
             * A non-default chat id is treated as a single chat.
             */
            (chatId != -1L) -> ChatType.Single

            /**
             * Having neither content nor chat ids is also a single chat.
             */
            else -> ChatType.Single
        }

    // region BubbleContainer composable conditional displays

    /**
     * Used by BubbleContainer to know whether to display as a bubble or as a pseudo bubble
     */
    val showBubbleContainer: Boolean
        get() = chatType != ChatType.LiveStream

    // endregion BubbleContainer composable conditional displays

    // region MessageItem composable conditional displays

    /**
     * Used by MessageItem box container to know whether to display the timestamp of the message.
     */
    val showTimestamp: Boolean
        get() = chatType != ChatType.LiveStream

    /**
     * Group is defined as any of [ChatType.Multi], [ChatType.Group] or [ChatType.LiveStream]
     */
    fun isGroupChat(): Boolean {
        return when (chatType) {
            ChatType.Multi, ChatType.Group, ChatType.LiveStream -> true
            ChatType.Single -> false
        }
    }

    /**
     * Used by MessageItem box container to know whether to display the author overlay of the message Box.
     */
    val showAuthorAboveMsgs: Boolean
        get() = chatType == ChatType.LiveStream

    /**
     * Used by MessageItem box container to know whether to display the author information calculated
     */
    val alwaysShowAuthorInfo: Boolean
        get() = chatType == ChatType.LiveStream

    // endregion MessageItem composable conditional displays

    fun chatMemberCount(): Int {
        return chat.memberCount
    }

    fun checkAndSyncMembers() {
        if (chat.isValid() && chat.isGroupChat()) {
            // no member sync is performed yet
        }
    }

    /**
     * getMessages throws until initPager has run, which happens only after fullRefresh finds a
     * valid chat. Check this first.
     */
    fun isItemPagerInitialized() = this::itemPager.isInitialized

    fun getMessages(): Flow<PagingData<MessageJoiner>> = itemPager.flow

    /**
     * The TypeToken subclass keeps the List<Long> element type at runtime, so Gson parses
     * user_ids_json into Longs and not Doubles.
     */
    private class ItemType : TypeToken<List<Long>>()

    override fun runSearch() {
        TODO("Not yet implemented")
    }

    override fun stopSearch() {
        TODO("Not yet implemented")
    }

    /**
     * Use this to initiate sending of a new message.
     */
    open fun sendMessage(message: String) {
        // isSendingMessage is set synchronously before the launch, so a second tap during a send
        // is ignored. performSendMessage clears it on both of its exits.
        if (isSendingMessage == false &&
            (message.isNotBlank() || selectedAttachments.isNotEmpty())
        ) {
            isSendingMessage = true
            viewModelScope.launch {
                performSendMessage(message)
            }
        }
    }

    /**
     * Performs the network operations to upload the [selectedAttachments] and add the message
     * when the [message] is not blank or there is at least one uploaded attachment.
     *
     * If there was not a chat started, then a full refresh is forced after the message has been sent.
     */
    protected open suspend fun performSendMessage(message: String) {
        // add the attachments
        val attachmentIds = mutableListOf<Long>()

        val iterator = selectedAttachments.listIterator()
        while (iterator.hasNext()) {
            val attachment = iterator.next()
            // Each wrapper is replaced rather than mutated, so the state list notifies the UI. The
            // later copy starts from the original wrapper, not the uploading one.
            iterator.set(attachment.copy(isUploading = true))

            val uploadedAttachment: Attachment = chatRepository!!.createAttachment(
                accountId = loggedInUserProvider!!.loggedInUser!!.id,
                contentPath = attachment.uri.value.toString(),
                attachedContentPath = attachment.attachedUri?.toString(),
            )

            iterator.set(
                attachment.copy(
                    isUploading = false,
                    isUploaded = true,
                    isValid = uploadedAttachment.isValid()
                )
            )

            // A failed upload is still marked uploaded, but with isValid false, and its id is left
            // out of the message.
            if (uploadedAttachment.isValid()) {
                attachmentIds.add(uploadedAttachment.id)
            }
        }

        var isFullRefresh = false

        // start a chat if there is none yet
        if (!chat.isValid()) {
            // A single user id means a one-on-one chat. Otherwise a content id links a group chat.
            // With neither, no chat is created and only a blank check follows.
            if (userIds.size == 1) {
                // this is a one-on-one chat
                chat = chatRepository!!.createOrGetOneOnOneChat(
                    accountId = loggedInUserProvider!!.loggedInUser!!.id,
                    otherAccountId = userIds[0],
                    categoryFilterIds = AppCommonApplication.getApplicationFilters(),
                )
                chatId = chat.id

                // The chat id has just changed, so the pager must be rebuilt by fullRefresh. An
                // incremental refresh would still query the old id.
                isFullRefresh = true
            } else if (contentId != -1L) {
                // this is a group chat, create or get the chat linked to the content
                chat = chatRepository!!.createOrGetLinkedChat(
                    contentId = contentId,
                    categoryFilterIds = AppCommonApplication.getApplicationFilters(),
                )
                chatId = chat.id

                isFullRefresh = true
            }
        }

        /**
         * Make sure we are a member of a single chat.
         */
        if (chat.isValid() &&
            chat.chatType ==
            Constants.LIST_CONTENT_TYPE_CHAT_SINGLE &&
            !chat.isMember
        ) {
            // This requires userIds to hold at least one id, since userIds[0] is read. The request
            // is made as the chat owner and adds both the current user and the other user.
            val result = chatRepository!!.addUsersToChat(
                accountId = chat.owner.id,
                chatId = chat.id,
                userIds = listOf(
                    loggedInUserProvider!!.loggedInUser!!.id,
                    userIds[0]
                )
            )

            // The chat is fetched again so isMember and chatId reflect the new membership.
            if (result == true) {
                // reset the chat, and chatId so they pick up the new member status
                chat =
                    chatRepository.getOneOnOneChatOrInvalid(
                        accountId = pagingAccountId,
                        otherAccountId = userIds[0],
                    )
                chatId = chat.id
            }
        }

        // Only attachments that uploaded validly count, so a blank text with only failed uploads
        // sends nothing.
        val hasData = (attachmentIds.isNotEmpty() || message.isNotBlank())

        if (!hasData) {
            // reset the uploaded state of the attachments
            for (index in selectedAttachments.indices) {
                val selectedAttachment = selectedAttachments[index]
                selectedAttachments[index] = selectedAttachment.copy(
                    isUploaded = false
                )
            }
            isSendingMessage = false
            return
        }

        // An empty text is sent as a single space when only attachments carry the message.
        val addedMessage = chatRepository!!.addMessage(
            accountId = loggedInUserProvider!!.loggedInUser!!.id,
            chatId = chatId,
            comment = if (message.isEmpty()) " " else message,
            assetIds = attachmentIds
        )

        // delete and reset the temp files, since they are no longer needed
        tempFiles.forEach { tempUri ->
            try {
                if (tempUri.scheme == "file") tempUri.path?.let { File(it).delete() }
                else application?.contentResolver?.delete(tempUri, null, null)
            } catch (t: Throwable) {
                LogCat.e(TAG, "error deleting temp file.", t)
            }
        }
        tempFiles.clear()
        selectedAttachments.clear()

        // force full refresh when the chat was just started
        if (isFullRefresh) {
            fullRefresh()
        }
        // or get new messages one at a time (faster) if the message was added.
        else if (addedMessage.isValid) {
            // refresh() does nothing while firstMessage is null, so a first message in an already
            // open, empty chat waits for the next full refresh.
            refresh()
        }

        // performSyncForGroup sets the flag only for a valid chat, so the sync is attempted once
        // the first message in a valid chat is sent.
        if (performedSyncForGroup == false) {
            performSyncForGroup()
        }

        // re-enable the send button regardless
        isSendingMessage = false
    }

    open suspend fun fullRefresh() {
        isRefreshing = true

        // clear the keys and cached message data so it is reloaded from server
        dbHelper!!.appDatabase.chatDao().clearRemoteMessageKeys()
        dbHelper.appDatabase.chatDao().clearMessageAttachmentCrossRefs()
        dbHelper.appDatabase.chatDao().clearMessagesForParent(chatId)

        // With no chat id yet, the chat is looked up by the single user id first, then through the
        // content's groupChatId.
        if (chatId == -1L) {
            // for single chat, top priority is to try to get the chat based on the user ids
            if (userIds.size == 1) {
                chat = chatRepository!!.getOneOnOneChatOrInvalid(
                    accountId = pagingAccountId,
                    otherAccountId = userIds[0],
                )
            }
            // for group chat, second priority is to get based on contentId
            else if (contentId != -1L) {
                // get the content information for the chat, refreshed only if
                // we have never loaded before
                content =
                    contentRepository!!.fetchContent(incrementViewedCount = !hasLoadedOnce, contentAlbumId = contentId)
                val groupChatId = content.groupChatId

                if (groupChatId != -1L) {
                    chatId = groupChatId
                }
            }
        }

        // populate the chat - either from being just started by user, or from the group infrastructure
        if (chatId != -1L)
            chat = chatRepository!!.getChat(
                accountId = pagingAccountId,
                chatId = chatId,
            )

        // update the chatId in case we started a new chat
        chatId = chat.id

        if (chat.isValid()) {
            val currentChat = chat
            var currentUserId = loggedInUserProvider?.loggedInUser?.id ?: -1L

            chatTitle = currentChat.getTitle(currentUserId, "")
            profileImageUrl = currentChat.getCoverImage(currentUserId, "")

            // initPager must run before refreshLazyPagingItems, so the list is bound to the new
            // pager.
            initPager()
            refreshLazyPagingItems()

            checkAndSyncMembers()

            // Every successful full refresh restarts the periodic refresh.
            startAutoRefresh()

            // Layout flags and the view analytic are set only on the first successful load. Later
            // full refreshes keep them unchanged.
            if (!hasLoadedOnce) {
                /**
                 * Send analytics for the view of the chat detail page based on the
                 * current chat type. Only send these once on initial load.
                 */
                when (chatType) {
                    ChatType.LiveStream -> {
                        blendAllMsgsOnLeft = true
                        isAttachmentButtonEnabled = false
                    }

                    ChatType.Group -> {
                        blendAllMsgsOnLeft = false
                        isAttachmentButtonEnabled = true

                        AppCommonApplication.addAnalytic(
                            analytic = Analytic(
                                category = Category.Usage,
                                section = Section.Group_Chat_Detail,
                                type = Type.GroupChat,
                                action = Action.Viewed,
                                items = listOf(chatTitle)
                            ),
                            aggregate = Aggregate.Clicked
                        )
                    }

                    ChatType.Multi -> {
                        blendAllMsgsOnLeft = false
                        isAttachmentButtonEnabled = true

                        AppCommonApplication.addAnalytic(
                            analytic = Analytic(
                                category = Category.Usage,
                                section = Section.Multi_Chat_Detail,
                                type = Type.MultiChat,
                                action = Action.Viewed,
                                items = listOf(chatTitle)
                            ),
                            aggregate = Aggregate.Clicked
                        )
                    }

                    ChatType.Single -> {
                        blendAllMsgsOnLeft = false
                        isAttachmentButtonEnabled = true

                        AppCommonApplication.addAnalytic(
                            analytic = Analytic(
                                category = Category.Usage,
                                section = Section.Single_Chat_Detail,
                                type = Type.SingleChat,
                                action = Action.Viewed,
                                items = listOf(chatTitle)
                            ),
                            aggregate = Aggregate.Clicked
                        )
                    }
                }

                hasLoadedOnce = true
            }
        } else {
            // no chat yet, fall back to the placeholders
            chatTitle = placeholderTitle
            profileImageUrl = placeholderImageUrl
        }

        // now send the heyyep link if it was requested at start
        if (sendHeyyepLinkAtStart) {
            sendHeyyepLinkAtStart = false
            onClickHeyyep()
        }

        isRefreshing = false
    }

    /**
     * Must call refreshLazyPagingItems after this for update recycle view with new pager
     */
    private fun initPager() {
        // Pages of 25 items, with the initial load the same size.
        val config = PagingConfig(
            pageSize = 25,
            enablePlaceholders = true,
            initialLoadSize = 25,
        )

        // The mediator receives the account id, chat id and search value at build time. A change
        // to any of them needs a new initPager call.
        val remoteMediator = MessageRemoteMediator(
            repository = chatRepository!!,
            dbHelper = dbHelper!!,
            ownerId = pagingAccountId,
            parentChatId = pagingChatId,
            searchValue = pagingSearchValue,
        )

        // setup the pager, messages are loaded from the db and fetched by the remote mediator
        itemPager = Pager(
            config = config,
            remoteMediator = remoteMediator
        ) {
            // The factory reads pagingChatId each time the paging source is recreated, unlike the
            // mediator, which keeps the value it was built with.
            dbHelper.appDatabase.chatDao().loadMessageJoinersPagingSource(
                chatId = pagingChatId,
            )
        }

        showMessagesList = true
    }

    private fun performSyncForGroup() {
        val chat = this.chat

        if (!chat.isValid()) {
            return
        }

        // only attempt the sync once per valid chat
        this.performedSyncForGroup = true

        val isGroup = chat.isGroupChat()
        if (!isGroup) {
            return
        }

        // When either id is -1 the sync is only logged and never retried, because the flag is
        // already set.
        if (content.linkedId == -1L || content.groupAudienceId == -1L) {
            LogCat.e(
                TAG,
                "Chat album is not configured correctly, linkedId = ${content.linkedId} groupAudienceId = ${content.groupAudienceId}"
            )
        } else {
            // make sure that the users are synced between the chat and the linked content
            viewModelScope.launch {
                val result = chatRepository!!.syncMembersBetweenChatAndLinked(
                    chatId = content.linkedId,
                    linkedId = content.id,
                    audienceIdForSync = content.groupAudienceId,
                )

                // A failed sync is only logged and has no effect on sending.
                if (!result) {
                    LogCat.e(
                        ContentDetailsViewModel.TAG,
                        "Failed to sync members between content and linked chat album"
                    )
                }
            }
        }
    }

    /**
     * Adds the [contentUri] to [selectedAttachments] if it is not already
     * attached.
     *
     * Launches a coroutine to prevent a visual stutter in the UI, since the work may take
     * time to complete.
     *
     * Takes a png screen capture if [contentUri] is a video.
     *
     * Note: the [context] parameter is required to generate the screen capture for video attachments.
     */
    fun addSelectedAttachment(context: Context, contentUri: Uri) {
        // Duplicates are matched on the current uri value or the attached video uri. After a crop
        // replaces the uri value, the same source uri can be added again.
        if (selectedAttachments.any { it.uri.value == contentUri || it.attachedUri == contentUri }) return

        // use a coroutine to help prevent stutter when performing the long running task of
        // querying the content resolver.
        viewModelScope.launch(Dispatchers.IO) {
            // An unknown type gives "", which yields no extension and is never treated as video.
            var contentType = application!!.contentResolver.getType(contentUri) ?: ""

            // extension from the mime type, replaced by the display name when one is available
            var fileExtension =
                MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentType) ?: ""

            val nameQuery = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)

            application.contentResolver.query(contentUri, nameQuery, null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // If the provider returns a display name, it replaces the extension, so
                        // filenameOrExtension may hold a full file name.
                        fileExtension = cursor.getString(0) ?: fileExtension
                    }
                }

            var screenCaptureUri: Uri? = null
            val isVideo = contentType.contains("video/")

            // video screen capture code
            if (isVideo) {
                // get a png screen capture of the video to display its preview
                val retriever = MediaMetadataRetriever()

                // With no time argument the retriever picks a representative frame. A null bitmap
                // leaves the video without a preview.
                val bitmap: Bitmap? = try {
                    retriever.setDataSource(application, contentUri)
                    retriever.frameAtTime
                } finally {
                    retriever.release()
                }

                bitmap?.let {
                    try {
                        // PNG is lossless, so the quality value 95 has no effect on the output.
                        screenCaptureUri =
                            BitmapUtils.writeBitmapToUri(
                                context,
                                it,
                                Bitmap.CompressFormat.PNG,
                                95,
                                null
                            )

                        if (screenCaptureUri != null) {
                            // The capture is tracked in tempFiles so performSendMessage can drop
                            // it after a send.
                            tempFiles.add(screenCaptureUri!!)
                        }
                    } catch (t: Throwable) {
                        LogCat.e(TAG, "error generating screen capture for video.", t)
                    }
                }
            }

            val captureUri = screenCaptureUri
            // For a video with a capture, uri shows the capture and attachedUri keeps the video.
            // In every other case uri is the content itself and attachedUri is null. Both are
            // passed to createAttachment on send.
            val attachedUri: MutableState<Uri> = mutableStateOf(
                when {
                    isVideo && captureUri != null -> captureUri
                    else -> contentUri
                }
            )

            selectedAttachments.add(
                AttachmentWrapper(
                    uri = attachedUri,
                    attachedUri = if (isVideo) contentUri else null,
                    filenameOrExtension = fileExtension,
                    type = contentType,
                    // set these to false initially since they don't match to the DTO and
                    // are used for state purposes only
                    isValid = false,
                    isUploading = false,
                    isUploaded = false,
                )
            )
        }
    }

    fun removeSelectedAttachment(attachment: AttachmentWrapper) {
        selectedAttachments.remove(attachment)
    }

    fun startCropAttachment(attachment: AttachmentWrapper) {
        this.cropAttachment = attachment
    }

    /**
     * Updates the attachment selected for cropping.
     *
     * Note: Do not call this unless cropping is completed. Do not start the activity
     * for cropping unless this function will be called afterwards and it will update
     * the uri for the attachment
     */
    fun finishCropAttachment(uri: Uri?) {
        // The wrapper is located by its current uri. Because uri is a MutableState, assigning it
        // updates the preview in place.
        if (cropAttachment != null && uri != null) {
            val selectedAttachment =
                selectedAttachments.firstOrNull { it.uri.value == cropAttachment?.uri?.value }

            selectedAttachment?.uri?.value = uri
        }

        // inactivate the cropping toggle
        cropAttachment = null
    }

    fun onClickHeyyep() {
        this.viewModelScope.launch {
            val heyyep: HeyyepResult =
                createHeyyepLink()

            // A failed or blank link is only printed, and no message is sent.
            if (!heyyep.success || heyyep.url.isBlank()) {
                println(heyyep.errorMessage)
            } else {
                // create post with URL
                sendMessage(heyyep.url)
            }
        }
    }

    /**
     * Called when the information (i) button is clicked on the UI, shows an alert dialog.
     */
    fun onInfoButtonClicked(context: Context) {
        // don't show anything if not a valid chat
        if (!chat.isValid()) return

        // The owner is offered deletion and every other member is offered leaving. The confirm
        // handler checks ownership again against the chat at that moment.
        val isAlbumOwner = chat.owner.id == loggedInUserProvider!!.loggedInUser!!.id

        val titleText =
            context.getString(
                if (isAlbumOwner) R.string.delete_chat_question_title
                else R.string.leave_chat_question_title
            )
        val contentText =
            context.getString(
                if (isAlbumOwner) R.string.delete_chat_question_msg
                else R.string.leave_chat_question_msg
            )

        val dismissText = context.getString(R.string.cancel)
        val confirmText =
            context.getString(
                if (isAlbumOwner)
                    R.string.delete_chat_confirm
                else
                    R.string.leave_chat_confirm
            )

        Utility.showBasicAlertDialog(
            mainActivity = context,
            titleText = titleText,
            msgText = contentText,
            confirmText = confirmText,
            onConfirm = {
                viewModelScope.launch {
                    // the owner deletes the chat, other members leave it
                    val accountId = loggedInUserProvider.loggedInUser!!.id
                    if (chat.owner.id == accountId) {
                        chatRepository!!.deleteChat(accountId = accountId, chatId = chat.id)
                    } else {
                        chatRepository!!.leaveChat(accountId = accountId, chatId = chat.id)
                    }
                }
            },
            dismissText = dismissText,
            {},
            {}
        )
    }
}
