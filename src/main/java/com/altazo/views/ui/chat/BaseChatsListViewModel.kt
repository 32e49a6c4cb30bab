/*
 * Keeps a paged chat list for the logged-in user and polls for recently updated chats on a
 * countdown timer. A Paging pager's remote mediator fills the local chat tables, and its paging
 * source reads them back. Construction reads the user id, then in a coroutine loads the app config
 * to set the poll interval, builds the timer and calls refresh. refresh empties the chat tables,
 * rebuilds the pager and starts the timer. Each timer finish runs checkForUpdatedChats and
 * restarts the timer, so polling repeats until stopLoop or onCleared cancels it.
 */
package com.altazo.views.ui.chat

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.ChatEntity
import com.altazo.app_common.datamodel.chat.ChatJoiner
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.connections.ConnectionEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.chat.ChatRemoteMediator
import com.altazo.app_common.paging.chat.RemoteChatKeys
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * chatRepository, applicationRepository, dbHelper and loggedInUserProvider are dereferenced with
 * !!, and a logged-in user must exist at construction, so passing null for any of them fails at
 * runtime.
 */
abstract class BaseChatsListViewModel(val chatRepository: ChatRepository? = null,
                                      val applicationRepository: ApplicationRepository? = null,
                                      val dbHelper: DatabaseHelper? = null,
                                      val loggedInUserProvider: ILoggedInUserProvider?,
                                      savedStateHandle: SavedStateHandle) : ViewModel(),
														ILazyListState by DefaultLazyListState(), ILazyPagingItems<ChatJoiner> by DefaultLazyPagingItems(),
														ISearchViewModel, IViewModelRefreshable by DefaultRefreshable() {
	
	/**
	 * Must be assigned before navigateToCreateNewChat is called, or reading this lateinit property
	 * throws.
	 */
	lateinit var navigationSettings: MasterNavigationSettings
	
	companion object {
		val TAG = "BaseChatsListViewModel"
		/**
		 * Lower bound for the poll interval, so a configured interval of 1 becomes 2.
		 */
		val MINIMUM_REFRESH_SECONDS = 2
		val ChatsDefaultSortField = Constants.defaultAlbumSortField
	}
	
	/**
	 * Stays 5 until the app config loads. REFRESH_MILLISECONDS is recomputed on each read, so 5
	 * gives 5000.
	 */
	var REFRESH_SECONDS = 5
	val REFRESH_MILLISECONDS get() = REFRESH_SECONDS * 1000L
	
	/**
	 * Assigned only after the app config has loaded. stopLoop and runLoop check isInitialized, so
	 * calling them before then does nothing.
	 */
	lateinit var timer: CountDownTimer
	
	var userId: Long = -1L
	/**
	 * checkForUpdatedChats does nothing while this is null. When it runs, it replaces this with
	 * the most recently updated chat it fetched.
	 */
	var firstChat: ChatJoiner? = null
	
	override var searchActive by mutableStateOf(false)
	override var searchIsError by mutableStateOf(false)
	
	override var searchValue by mutableStateOf("")
	
	override var hideImeForSearch by mutableStateOf(false)
	
	var showChatsList by mutableStateOf<Boolean>(false)
	
	init {
		userId = loggedInUserProvider!!.getLoggedInUser()!!.id
		AppCommonApplication.addAnalytic(Analytic.ANALYTIC_VIEWED_CHATS, aggregate = Aggregate.Clicked)
		viewModelScope.launch {
			val appConfig = applicationRepository!!.getAppConfigResponse()
			
			// A configured interval of 10 stays 10, and 0 becomes 2.
			REFRESH_SECONDS = appConfig.chatListRefreshInterval.coerceAtLeast(MINIMUM_REFRESH_SECONDS)
			// Both countdown arguments are equal, so the timer fires once per interval. onFinish
			// calls runLoop to start it again, which turns the one-shot timer into a repeating
			// poll.
			timer = object: CountDownTimer(REFRESH_MILLISECONDS, REFRESH_MILLISECONDS) {
				override fun onTick(millisUntilFinished: Long) {
				
				}
				
				override fun onFinish() {
					/**check for new chats*/
					checkForUpdatedChats()
					runLoop()
				}
			}
			// Called after the timer is assigned, so the runLoop inside refresh can actually start
			// it.
			refresh()
		}
	}
	
	/**
	 * The mediator receives the account id, search text, sort direction and sort field as they are
	 * when this runs. A later change to searchValue reaches the mediator only when the pager is
	 * rebuilt.
	 */
	private fun initPager() {
		itemPager = Pager(
			// Configure how data is loaded by passing additional properties to
			// PagingConfig, such as prefetchDistance.
			config = PagingConfig(
				pageSize = 25,
				enablePlaceholders = true,
				initialLoadSize = 25
			),
			remoteMediator = ChatRemoteMediator(
				chatRepository!!,
				dbHelper!!,
				pagingAccountId,
				pagingSearchValue,
				pagingDescending,
				pagingSortField
			),
			pagingSourceFactory = {
				dbHelper.appDatabase.chatDao().loadChatJoinersPagingSource()
			}
		)
		// Lets the UI know that chats can now be collected.
		showChatsList = true
	}
	
	fun stopLoop() {
		/* cancel the timer if it has been created */
		if (this::timer.isInitialized) timer.cancel()
	}
	
	internal fun runLoop() {
		if (this::timer.isInitialized) { timer.start() } // starts the timer.
	}
	
	/**
	 * The remote keys, cross references and chats are cleared before the pager is rebuilt, so the
	 * mediator starts from empty tables. With userId -1 the tables are still cleared, but no pager
	 * is built and the timer is not started.
	 */
	override fun refresh() {
		viewModelScope.launch {
			isRefreshing = true
			
			dbHelper!!.appDatabase.chatDao().clearRemoteChatKeys()
			dbHelper!!.appDatabase.chatDao().clearChatConnectionCrossRefs()
			dbHelper!!.appDatabase.chatDao().clearChats()
			
			if (isLazyPagingItemsInitialized()) {
				lazyListState.scrollToItem(0, 0)
			}
			
			if (userId != -1L) {
				initPager()
				refreshLazyPagingItems()
				runLoop()
			}
			
			isRefreshing = false
		}
	}
	
	override fun onCleared() {
		super.onCleared()
		stopLoop()
	}
	
	/**
	 * Stops overlapping fetches. The flag is reset both on an empty result and after a successful
	 * insert.
	 */
	var checkingForUpdatedChats = false
	
	internal fun checkForUpdatedChats() {
		if (firstChat != null && !checkingForUpdatedChats) {
			checkingForUpdatedChats = true
			viewModelScope.launch {
				// Asks for the first 25 chats in ascending order that were updated after
				// firstChat, with the application-wide category filters applied.
				val updatedChats = chatRepository!!.fetchChatsOrNull(
					pagingAccountId,
					0, /**we only care about the top most items*/
					25, /**we only get 25 because it a refresh that covers possible missing updates*/
					null,
					descending = false,
					updatedSince = firstChat?.chat?.updatedDate,
					categoryFilterIds = AppCommonApplication.getApplicationFilters()
				)
				
				if (updatedChats == null || updatedChats.isEmpty()) {
					checkingForUpdatedChats = false
					return@launch
				}
				
				// The newest chat becomes the reference for the next poll. For example, dates 10,
				// 30 and 20 select the chat dated 30.
				val newFirstChat = updatedChats.maxByOrNull { c -> c.updatedDate }
				firstChat = ChatJoiner(
					ChatEntity.fromChat(newFirstChat!!),
					UserEntity.fromUser(newFirstChat.owner),
					MessageEntity.fromMessage(newFirstChat.latestMessage),
					newFirstChat.members.map { ConnectionEntity.fromConnection(it) }
				)
				
				// Each fetched chat gets prevKey null and nextKey 1, the keys for an item on the
				// first page.
				val keys = updatedChats.map { chat ->
					RemoteChatKeys(
						chatId = chat.id,
						prevKey = null,
						nextKey = 1
					)
				}
				
				// Keys and chats are written together in one Room transaction.
				dbHelper!!.appDatabase.withTransaction {
					dbHelper.appDatabase.chatDao().insertRemoteChatKeys(
						keys
					)
					dbHelper.appDatabase.chatDao().insertChatsWithExtraData(updatedChats)
				}
				LogCat.d(TAG, "Insert ${updatedChats.size} updated chats")
				
				// Reloads the paging items so the list shows the rows just inserted.
				refreshLazyPagingItems()
				
				checkingForUpdatedChats = false
			}
		}
	}
	
	/**
	 * These getters read live values at the moment initPager builds the mediator.
	 */
	private val pagingAccountId: Long get() = userId
	private val pagingSearchValue: String get() = searchValue
	private val pagingSortField: AlbumApiMap get() = ChatsDefaultSortField
	private val pagingDescending: Boolean get() = true
	
	private lateinit var itemPager: Pager<Int, ChatJoiner>
	
	/**
	 * Reading this before initPager runs throws, because itemPager is lateinit. Check
	 * isItemPagerInitialized or showChatsList first.
	 */
	val chats: Flow<PagingData<ChatJoiner>>
		get() = itemPager.flow
	
	override fun runSearch() {
		TODO("Not yet implemented")
	}
	
	override fun stopSearch() {
		TODO("Not yet implemented")
	}
	
	fun isItemPagerInitialized() = this::itemPager.isInitialized
	
	fun navigateToCreateNewChat() {
		// Passes the logged-in user's id, or -1 when there is none, together with 0 and true.
		navigationSettings.toFriendsList.invoke(loggedInUserProvider?.getLoggedInUser()?.id ?: -1L, 0, true)
	}
}
