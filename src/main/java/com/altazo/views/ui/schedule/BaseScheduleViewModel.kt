package com.altazo.views.ui.schedule

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.withTransaction
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.IOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.api.IAccountClient
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.paging.DefaultPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.utility.navigation.MasterNavigationSettings
import io.github.boguszpawlowski.composecalendar.CalendarState
import io.github.boguszpawlowski.composecalendar.header.MonthState
import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel for the Schedule screen, responsible for managing the business logic,
 * data fetching, and UI state for the calendar and event scheduling features.
 *
 * @property loggedInUserProvider Provides information about the currently logged-in user.
 * @property offerRepository Repository for accessing event offer data.
 * @property purchaseRepository Repository for accessing purchase order data (including reservations).
 * @property application The application context.
 * @property dbHelper Helper for interacting with the database.
 * @property savedStateHandle Handle for saving and restoring view model state.
 */
abstract class BaseScheduleViewModel(
    open val loggedInUserProvider: ILoggedInUserProvider,
    open val offerRepository: OfferRepository,
    open val purchaseRepository: PurchaseRepository,
    open val application: Application,
    open val dbHelper: DatabaseHelper,
    open val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IScheduleViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems(),
    ILazyItemPager<OfferEntity> by DefaultLazyItemPager(),
    ICalendarViewModel,
    IViewModelGeneratesClickableAnalytic,
    ILoggedInUserProvider
{
    /** Tracks if the view model has loaded data at least once. */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /** Flag indicating if the view is in a resuming state. */
    override var isResuming: Boolean by mutableStateOf(false)

    /** List of content category IDs associated with the application. */
    var appContentCategoryIdList: List<Long> = emptyList()

    /** List of content filter IDs associated with the application. */
    var appContentFilterIdList: List<Long> = emptyList()

    /** The currently selected date in the calendar. Null if no date is selected. */
    override var selectedDate: LocalDate? by mutableStateOf(null)

    /** The list of item lists available for display in the calendar (e.g., events, reservations). */
    override var calendarItemLists: List<ICalendarItemList> = mutableStateListOf()

    /** The currently selected calendar item (e.g., an event list). */
    override var selectedCalendarItem: ICalendarItem? by mutableStateOf(null)

    /** The currently selected time slot for the selected calendar item. */
    override var selectedTimeSlot: ITimeSlot? by mutableStateOf(null)

    /** The displayed time slots for the selected calendar item and date. */
    override var shownTimeSlots: MutableList<ITimeSlot> = mutableStateListOf()

    /**
     * The section of the application this ViewModel represents.
     * @see [Section.Schedule]
     */
    override val section: Section get() = Section.Schedule

    /** Indicates if calendar data is currently being loaded. */
    override var isLoadingCalendar: Boolean by mutableStateOf(false)

    /** Indicates if time slots for a selected day are currently being loaded. */
    override var isLoadingTimeSlots: Boolean by mutableStateOf(false)

    /** Indicates if reservation data is currently being loaded. */
    var isLoadingReservations: Boolean by mutableStateOf(false)

    /** Indicates if event/offer data is currently being loaded. */
    var isLoadingOffers: Boolean by mutableStateOf(false)

    /** Maps dates (as strings) to the number of items/events on that day. */
    val dayNumberIndicatorMap = mutableMapOf<String, Int>()
    /** Maps dates (as strings) to whether a highlight span should start on that day. */
    val dayStartIndicatorMap = mutableMapOf<String, Boolean>()
    /** Maps dates (as strings) to whether a highlight span should continue through that day. */
    val dayMidIndicatorMap = mutableMapOf<String, Boolean>()
    /** Maps dates (as strings) to whether a highlight span should end on that day. */
    val dayEndIndicatorMap = mutableMapOf<String, Boolean>()

    /** List of date range keys for which offer data has already been searched. */
    val searchedOfferDateRanges = mutableListOf<String>()
    /** List of date range keys for which reservation data has already been searched. */
    val searchedReservationDateRanges = mutableListOf<String>()
    /** List of purchase item IDs that have been parsed to avoid duplicates. */
    val parsedPurchaseItemIds = mutableListOf<Long>()
    /** List of offer IDs that have been parsed to avoid duplicates. */
    val parsedOfferIds = mutableListOf<Long>()

    /** Database key for storing/retrieving purchase items specific to the schedule calendar. */
    var purchaseItemDbKeyValue = ""
    /** Database key for storing/retrieving offers specific to the schedule calendar. */
    var offerDbKeyValue = ""

    /** Interface for managing paginated reservation (purchase item) data. */
    var reservationItemPager: ILazyItemPager<PurchaseItemEntity> = DefaultLazyItemPager<PurchaseItemEntity>()

    // load() starts its own coroutine and sets isRefreshing first, so a refresh() arriving
    // meanwhile is ignored.
    init {
        scope.launch {
            load()
        }
    }

    // Must be assigned before first use; reading it earlier throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    /** Provides scope for coroutine operations within the ViewModel. */
    final override val scope: CoroutineScope
        get() = viewModelScope

    /** The logged-in user object. */
    override val loggedInUser: User
        get() = loggedInUserProvider.loggedInUser

    /** State for the [io.github.boguszpawlowski.composecalendar.Calendar Composable], used for managing calendar display and interaction. */
    override var calendarState: CalendarState<DynamicSelectionState>? = null

    /** State for the month view of the calendar. */
    override var monthState: MonthState? = null

    /** Parameters used for searching offers. */
    var offerSearchParameters: IOfferSearchParameters? = null
    /** Parameters used for searching purchase orders (reservations). */
    var purchaseOrderSearchParameters: IPurchaseOrderSearchParameters? = null

    /** A flag indicating if the user's location is available, which is required to load calendar content. */
    override val hasLocation: Boolean
        get() = AppCommonApplication.lastLocation != null

    /** Triggers a refresh of the calendar data. */
    override fun refresh() {
        load()
    }

    /**
     * Loads or refreshes all data for the schedule calendar, including offers and reservations.
     * It clears existing data, resets states, and then fetches new data from the repositories.
     */
    fun load() {
        // Guards against overlapping loads. The flag is set before the coroutine starts, so a
        // second call made before it finishes returns at once.
        if (isRefreshing) {
            return
        }

        isRefreshing = true

        scope.launch {
            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()
            appContentFilterIdList = AppCommonApplication.getApplicationFilters()

            clearEvents()

            dayNumberIndicatorMap.clear()
            // Searched ranges and parsed ids must be cleared before the loads below. Otherwise
            // every range would be skipped as already searched.
            searchedOfferDateRanges.clear()
            searchedReservationDateRanges.clear()
            dayStartIndicatorMap.clear()
            dayMidIndicatorMap.clear()
            dayEndIndicatorMap.clear()
            parsedOfferIds.clear()
            parsedPurchaseItemIds.clear()

            // Runs before buildCalendarItemListInternal, which passes reservationItemPager to the
            // reservation list, so the new pager is already in place.
            initPager()

            // With calendarState cleared, the next fetch range is computed from the current month.
            calendarState = null
            selectedCalendarItem = null
            selectedTimeSlot = null
            shownTimeSlots.clear()
            selectedDate = null

            // Without a location nothing is fetched. hasBeenLoadedOnce stays false and the
            // analytic is not sent, but isRefreshing is still reset.
            if (hasLocation) {
                buildCalendarItemListInternal()

                val offerLoadTriggered = _loadOfferItems()
                val reservationLoadTriggered = _loadReservationItems()

                // Both are false when both ranges were already searched, so no spinner is shown.
                isLoadingCalendar = offerLoadTriggered || reservationLoadTriggered

                // The viewed analytic is sent only on the first load that had a location, not on
                // later refreshes.
                if (!hasBeenLoadedOnce) {
                    generateViewedAnalytics(section)
                }

                hasBeenLoadedOnce = true
            }
            isRefreshing = false
        }
    }

    /**
     * Called when the displayed month in the calendar changes.
     * Triggers loading of offers and reservations for the new month.
     */
    override fun onMonthChanged() {
        LogCat.e(TAG, "On Month Changed")
        // Relies on the searched-range lists to avoid refetching a month already loaded in this
        // session.
        if (hasLocation) {
            val offerLoadTriggered = _loadOfferItems()
            val reservationLoadTriggered = _loadReservationItems()
            isLoadingCalendar = offerLoadTriggered || reservationLoadTriggered
        }
    }

    /**
     * Loads purchase order (reservation) items for the displayed calendar range.
     * Recursively fetches data if there are more results available (pagination).
     *
     * @param loadIndex The starting index for fetching data.
     * @return `true` if a new load operation was initiated, `false` otherwise.
     */
    private fun _loadReservationItems(loadIndex: Int = 0): Boolean {
        // Parameters are rebuilt on every call, including each follow-up page, from the calendar's
        // current month at that moment. Items kept are those that ended since the window start and
        // started before the window end.
        purchaseOrderSearchParameters = DefaultPurchaseOrderSearchParameters(
            loggedInUserProvider.loggedInUser.id,
            true,
            PurchaseOrderApiType.PURCHASES,
            false,
            OfferType.EVENT,
            SpecialOfferType.REGULAR_OFFER,
            startedBefore = calculateStartedBefore(),
            endedSince = calculateEndedSince(),
            viewType = "schedule"
        )

        // The key is the two epoch-millis bounds. The same displayed month always yields the same
        // key, which lets onMonthChanged skip months already fetched.
        val key = "${purchaseOrderSearchParameters!!.startedBefore}:${purchaseOrderSearchParameters!!.endedSince}"
        // Only the first page of a range is checked against already searched ranges
        if (loadIndex == 0) {
            // A range already searched returns false without fetching. Follow-up pages (loadIndex
            // > 0) skip this check because their key was added by page 0.
            if (searchedReservationDateRanges.contains(key)) {
                return false
            }
            searchedReservationDateRanges.add(key)
        }

        scope.launch {
            isLoadingReservations = true

            val purchaseOrderResults = purchaseRepository.fetchPurchaseOrders(
                accountId = purchaseOrderSearchParameters!!.accountId,
                start = loadIndex,
                limit = 50,
                descending = purchaseOrderSearchParameters!!.descending,
                useWalletApi = purchaseOrderSearchParameters!!.useWalletApi,
                offerType = purchaseOrderSearchParameters!!.offerType,
                specialOfferType = purchaseOrderSearchParameters!!.specialOfferType,
                keyword = purchaseOrderSearchParameters!!.searchKeyword,
                redeemableStartDate = purchaseOrderSearchParameters!!.redeemableStartDate,
                redeemableEndDate = purchaseOrderSearchParameters!!.redeemableEndDate,
                startedSince = purchaseOrderSearchParameters!!.startedSince,
                startedBefore = purchaseOrderSearchParameters!!.startedBefore,
                endedSince = purchaseOrderSearchParameters!!.endedSince,
                endedBefore = purchaseOrderSearchParameters!!.endedBefore
            )

            val purchaseItemList = purchaseOrderResults.items.flatMap { purchaseOrder ->
                purchaseOrder.purchaseItems.map { purchaseItem ->
                    PurchaseItemEntity.from(purchaseItem).also {
                        // Tagging rows with purchaseItemDbKeyValue is what makes them visible to
                        // reservationItemPager, whose query filters on that key.
                        it.key = purchaseItemDbKeyValue
                    }
                }
            }

            // Update local calendar indicators based on fetched results
            processPurchaseOrderResults(purchaseOrderResults.items)

            LogCat.d(OfferRemoteMediator.TAG, "Total reservation count: ${purchaseItemList.size}")
            val hasNextPage = purchaseOrderResults.hasMoreResults

            // The page is saved inside a Room transaction on tempDatabase. This happens after the
            // day counts were updated from the same results.
            dbHelper.tempDatabase.withTransaction {
                this@BaseScheduleViewModel.insertReservationItems(purchaseItemList)
            }
            calendarItemLists.filterIsInstance<PurchaseItemCalendarItemList>().forEach { it.refreshLazyPagingItems() }

            if (hasNextPage) {
                // Recursively call for the next page of results
                _loadReservationItems(loadIndex + purchaseOrderResults.items.size)
            } else {
                isLoadingReservations = false
                // The combined flag clears only when neither chain is still paging.
                isLoadingCalendar = isLoadingOffers || isLoadingReservations
            }
        }
        return true
    }

    /**
     * Loads event offer items for the displayed calendar range.
     * Recursively fetches data if there are more results available (pagination).
     *
     * @param loadIndex The starting index for fetching data.
     * @return `true` if a new load operation was initiated, `false` otherwise.
     */
    private fun _loadOfferItems(loadIndex: Int = 0): Boolean {
        offerSearchParameters = DefaultOfferSearchParameters(
            accountId = loggedInUserProvider.loggedInUser.id,
            searchRange = IAccountClient.MAX_RANGE,
            offerTypes = listOf(OfferType.EVENT),
            categoryIds = appContentCategoryIdList.takeIf { it.isNotEmpty() },
            filterIds = appContentFilterIdList.takeIf { it.isNotEmpty() },
            specialOfferTypes = listOf(SpecialOfferType.RESERVABLE, SpecialOfferType.REGULAR_OFFER, SpecialOfferType.GET_THERE_NOW),
            startedBefore = calculateStartedBefore(),
            endedSince = calculateEndedSince(),
            location = AppCommonApplication.lastLocation,
            viewType = "schedule"
        )

        // The key has the same shape as the reservation key, but it is kept in its own list so
        // each kind is tracked separately.
        val key = "${offerSearchParameters!!.startedBefore}:${offerSearchParameters!!.endedSince}"
        // Only the first page of a range is checked against already searched ranges
        if (loadIndex == 0) {
            if (searchedOfferDateRanges.contains(key)) {
                return false
            }
            searchedOfferDateRanges.add(key)
        }

        scope.launch {
            isLoadingOffers = true

            val offerResults = offerRepository.fetchOffers(
                accountId = offerSearchParameters!!.accountId,
                searchRange = offerSearchParameters!!.searchRange,
                offerTypes = offerSearchParameters!!.offerTypes,
                searchKeyword = offerSearchParameters!!.searchKeyword,
                categoryIds = offerSearchParameters!!.categoryIds,
                filterIds = offerSearchParameters!!.filterIds,
                audienceIds = offerSearchParameters!!.audienceIds,
                excludeOfferIds = offerSearchParameters!!.excludeOfferIds,
                specialOfferTypes = offerSearchParameters!!.specialOfferTypes,
                retailerLocationIds = offerSearchParameters!!.retailerLocationIds,
                startIndex = loadIndex,
                pageSize = 50,
                location = offerSearchParameters!!.location,
                startedBefore = offerSearchParameters!!.startedBefore,
                startedSince = offerSearchParameters!!.startedSince,
                endedBefore = offerSearchParameters!!.endedBefore,
                endedSince = offerSearchParameters!!.endedSince
            )

            // Every entity is tagged with offerDbKeyValue so the offer pager query finds it.
            val offerEntityList = offerResults.items.map {
                OfferEntity.from(it).also { offerEntity ->
                    offerEntity.key = offerDbKeyValue
                }
            }

            // Update local calendar indicators based on fetched results
            processOfferResults(offerResults.items)

            LogCat.d(OfferRemoteMediator.TAG, "Total offer count: ${offerEntityList.size}")
            val hasNextPage = offerResults.hasMoreResults

            dbHelper.tempDatabase.withTransaction {
                this@BaseScheduleViewModel.insertOfferItems(offerEntityList)
            }
            // The shown list reloads: its Room source starts watching the table in a coroutine of its
            // own, so a page written before that has started would not be shown.
            calendarItemLists.filterIsInstance<EventCalendarItemList>().forEach { it.refreshLazyPagingItems() }

            if (hasNextPage) {
                // Recursively call for the next page of results
                _loadOfferItems(loadIndex + offerResults.items.size)
            } else {
                isLoadingOffers = false
                isLoadingCalendar = isLoadingOffers || isLoadingReservations
            }
        }
        return true
    }

    /**
     * Processes fetched offer items to update local indicators for days that have offers.
     * @param offers The list of offers fetched from the repository.
     */
    private fun processOfferResults(offers: List<Offer>) {
        val systemZone = ZoneId.systemDefault()

        offers.forEach { offer ->
            if (offer.isValid() && !parsedOfferIds.contains(offer.offerId)) {
                val calendarStartDate = epochMillisToZonedDateTime(offer.startDate)
                val calendarEndDate = epochMillisToZonedDateTime(offer.endDate)

                if (offer.reservableMetaData.availability.isEmpty()) {
                    var dateIndex = calendarStartDate
                    // The cursor starts at the item's start instant and steps 24 hours at a time
                    // while it is at or before the end instant.
                    while (dateIndex.isBefore(calendarEndDate) || dateIndex.isEqual(calendarEndDate)) {
                        // The day counted is the system-zone date of the cursor, though start and
                        // end are held in UTC.
                        val currentDate = dateIndex.withZoneSameInstant(systemZone).toLocalDate()
                        val localDateString = currentDate.toString()
                        val currentDateCount = dayNumberIndicatorMap[localDateString] ?: 0

                        val zonedDate = currentDate.atStartOfDay(systemZone)
                        val oneDayAfterDate = zonedDate.plusDays(1)

                        // A day is counted when the range touches it. The start must fall in
                        // [midnight, next midnight). The end must fall in (midnight, next
                        // midnight]. Or the range must cover the whole day. With the system zone
                        // at UTC, an item from 10:00 on day 1 to 15:00 on day 3 adds 1 to each of
                        // days 1, 2 and 3.
                        val isStartsOnDate = calendarStartDate.isEqual(zonedDate) ||
                                (calendarStartDate.isAfter(zonedDate) && calendarStartDate.isBefore(oneDayAfterDate))
                        val isEndsOnDate = (calendarEndDate.isAfter(zonedDate) && calendarEndDate.isBefore(oneDayAfterDate)) ||
                                calendarEndDate.isEqual(oneDayAfterDate)
                        val isAfterStart = calendarStartDate.isBefore(zonedDate) && calendarEndDate.isAfter(oneDayAfterDate)

                        if (isStartsOnDate || isEndsOnDate || isAfterStart) {
                            dayNumberIndicatorMap[localDateString] = currentDateCount + 1
                        } else {
                            // Writes the unchanged count so the day still gets a map entry, 0 if
                            // it had none.
                            dayNumberIndicatorMap[localDateString] = currentDateCount
                        }
                        dateIndex = dateIndex.plusDays(1)
                    }
                } else {
                    // The day walk is repeated once per availability entry. Each pass counts only
                    // days whose java.time weekday value (Monday = 1 … Sunday = 7) equals the
                    // entry's dayOfWeek.
                    offer.reservableMetaData.availability.forEach { availability ->
                        var dateIndex = calendarStartDate
                        while (dateIndex.isBefore(calendarEndDate) || dateIndex.isEqual(calendarEndDate)) {
                            val currentZonedDate = dateIndex.withZoneSameInstant(systemZone)
                            val currentDate = currentZonedDate.toLocalDate()
                            val localDateString = currentDate.toString()
                            val currentDateCount = dayNumberIndicatorMap[localDateString] ?: 0

                            val zonedDate = currentDate.atStartOfDay(systemZone)
                            val oneDayAfterDate = zonedDate.plusDays(1)

                            if (availability.dayOfWeek == currentZonedDate.dayOfWeek.value) {
                                val isStartsOnDate = calendarStartDate.isEqual(zonedDate) ||
                                        (calendarStartDate.isAfter(zonedDate) && calendarStartDate.isBefore(oneDayAfterDate))
                                val isEndsOnDate = (calendarEndDate.isAfter(zonedDate) && calendarEndDate.isBefore(oneDayAfterDate)) ||
                                        calendarEndDate.isEqual(oneDayAfterDate)
                                val isAfterStart = calendarStartDate.isBefore(zonedDate) && calendarEndDate.isAfter(oneDayAfterDate)

                                if (isStartsOnDate || isEndsOnDate || isAfterStart) {
                                    dayNumberIndicatorMap[localDateString] = currentDateCount + 1
                                } else {
                                    dayNumberIndicatorMap[localDateString] = currentDateCount
                                }
                            } else {
                                dayNumberIndicatorMap[localDateString] = currentDateCount
                            }
                            dateIndex = dateIndex.plusDays(1)
                        }
                    }
                }

                // Marked parsed only after every day of the offer has been counted.
                parsedOfferIds.add(offer.offerId)
            }
        }
    }

    /**
     * Processes fetched purchase order items to update local indicators for days that have reservations.
     * @param purchaseOrders The list of purchase orders fetched from the repository.
     */
    private fun processPurchaseOrderResults(purchaseOrders: List<PurchaseOrder>) {
        val systemZone = ZoneId.systemDefault()

        purchaseOrders.forEach { purchaseOrder ->
            if (purchaseOrder.isValid) {
                purchaseOrder.purchaseItems.forEach purchaseItem@{ purchaseItem ->
                    if (parsedPurchaseItemIds.contains(purchaseItem.itemId)) {
                        return@purchaseItem
                    }

                    val calendarStartDate = epochMillisToZonedDateTime(purchaseItem.startDate)
                    val calendarEndDate = epochMillisToZonedDateTime(purchaseItem.endDate)

                    var dateIndex = calendarStartDate
                    while (dateIndex.isBefore(calendarEndDate) || dateIndex.isEqual(calendarEndDate)) {
                        val currentDate = dateIndex.withZoneSameInstant(systemZone).toLocalDate()
                        val localDateString = currentDate.toString()
                        val currentDateCount = dayNumberIndicatorMap[localDateString] ?: 0

                        val zonedDate = currentDate.atStartOfDay(systemZone)
                        val oneDayAfterDate = zonedDate.plusDays(1)

                        val isStartsOnDate = calendarStartDate.isEqual(zonedDate) ||
                                (calendarStartDate.isAfter(zonedDate) && calendarStartDate.isBefore(oneDayAfterDate))
                        val isEndsOnDate = (calendarEndDate.isAfter(zonedDate) && calendarEndDate.isBefore(oneDayAfterDate)) ||
                                calendarEndDate.isEqual(oneDayAfterDate)
                        val isAfterStart = calendarStartDate.isBefore(zonedDate) && calendarEndDate.isAfter(oneDayAfterDate)

                        if (isStartsOnDate || isEndsOnDate || isAfterStart) {
                            dayNumberIndicatorMap[localDateString] = currentDateCount + 1

                            // Only one marker is set per day, with start taking precedence over
                            // end, then mid. An item starting and ending on the same day marks
                            // only the start.
                            if (isStartsOnDate) {
                                dayStartIndicatorMap[localDateString] = true
                            } else if (isEndsOnDate) {
                                dayEndIndicatorMap[localDateString] = true
                            } else {
                                dayMidIndicatorMap[localDateString] = true
                            }
                        } else {
                            dayNumberIndicatorMap[localDateString] = currentDateCount
                        }

                        dateIndex = dateIndex.plusDays(1)
                    }

                    parsedPurchaseItemIds.add(purchaseItem.itemId)
                }
            }
        }
    }

    /**
     * Initializes the paging data source and providers for offers and reservations.
     * This method sets up the query for local database access.
     */
    private fun initPager() {
        // Both kinds share the same key value, but they live in separate tables, offers and
        // purchase items.
        offerDbKeyValue = "schedule_calendar"
        purchaseItemDbKeyValue = "schedule_calendar"

        // remoteMediator is null, so these pagers show only the rows the _load* methods write
        // under the matching key. New Pager instances are created on every load.
        itemPager = Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false,
                initialLoadSize = 50
            ),
            remoteMediator = null,
            pagingSourceFactory = {
                dbHelper.tempDatabase.offerDao().loadPagingSource(offerDbKeyValue)
            }
        )

        reservationItemPager.itemPager = Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false,
                initialLoadSize = 50
            ),
            remoteMediator = null,
            pagingSourceFactory = {
                dbHelper.tempDatabase.purchaseItemDao()
                    .loadPagingSource(purchaseItemDbKeyValue)
            }
        )

    }

    /**
     * Calculates the timestamp for the start of the period to load offers and reservations.
     * Considers the full visible weeks in the calendar view, starting 6 days before the first day of the month.
     * @return An epoch millisecond timestamp representing the "ended since" filter for the API call.
     */
    private fun calculateEndedSince(): Long {
        // When calendarState is null, as load() leaves it, the window falls back to the current
        // month.
        val yearMonth = calendarState?.monthState?.currentMonth ?: YearMonth.now()
        val firstDayOfMonth = yearMonth.atDay(1)
        val sixDaysBeforeFirstDay = firstDayOfMonth.minusDays(6)
        // Counts in UTC, not the system zone. The window starts at 00:00 UTC six days before the
        // 1st. If the previous month has 31 days, that is its 26th.
        val startOfDayEpochSecond = sixDaysBeforeFirstDay.atStartOfDay(ZoneOffset.UTC.normalized()).toEpochSecond()
        return startOfDayEpochSecond * 1000
    }

    /**
     * Calculates the timestamp for the end of the period to load offers and reservations.
     * Considers the full visible weeks in the calendar view, ending 6 days after the last day of the month.
     * @return An epoch millisecond timestamp representing the "started before" filter for the API call.
     */
    private fun calculateStartedBefore(): Long {
        val yearMonth = calendarState?.monthState?.currentMonth ?: YearMonth.now()
        val lastDayOfMonth = yearMonth.atEndOfMonth()
        val sixDaysAfterLastDay = lastDayOfMonth.plusDays(6)
        // Since toEpochSecond drops the nanoseconds, the result after ×1000 is 23:59:59.000, not
        // .999. The window ends six days after the month's last day.
        val endOfDayEpochSecond = sixDaysAfterLastDay
            .atTime(23, 59, 59, 999999999)
            .atZone(ZoneOffset.UTC.normalized())
            .toEpochSecond()
        return endOfDayEpochSecond * 1000
    }

    /**
     * Builds the calendar item lists for events and reservations.
     * This prepares the data structure for the calendar UI.
     */
    private fun buildCalendarItemListInternal() {
        // The event list comes first, then reservations. Each wraps the pager set up by initPager
        // for this load.
        calendarItemLists =
            listOf(
                EventCalendarItemList(this),
                PurchaseItemCalendarItemList(reservationItemPager)
            )
    }

    /** Generates and sends an analytic event for viewing the specified [section]. */
    fun generateViewedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed
            )
        )
    }

    /**
     * Clears cached offers and their remote keys from the temporary database
     * and resets the current selection.
     */
    suspend fun clearEvents() {
        // Only offer rows and their remote keys are removed here, along with the selection.
        dbHelper.tempDatabase.offerDao().clearAll()
        dbHelper.tempDatabase.offerDao().clearRemoteKeys()

        selectedDate = null
        selectedCalendarItem = null
        selectedTimeSlot = null
        shownTimeSlots.clear()
    }


    /**
     * Gets the number of items (e.g., events) scheduled for the given [date].
     * @param date The date to check.
     * @return The number of items on that day, or 0 if none or data not loaded.
     */
    override fun numberOfItemsOnDay(date: LocalDate): Int {
        // Keys are LocalDate.toString() values (ISO yyyy-MM-dd), matching the strings built while
        // counting. Days never walked return 0.
        return dayNumberIndicatorMap[date.toString()] ?: 0
    }

    /**
     * Checks if the given [date] should display the end of a highlighted span.
     * Used for UI rendering cues.
     * @param date The date to check.
     * @return `true` if it's an end point of a span, `false` otherwise.
     */
    override fun isEndHighlightSpan(date: LocalDate): Boolean {
        // Only days marked by purchase items can be true; offers never set span markers.
        return dayEndIndicatorMap[date.toString()] ?: false
    }

    /**
     * Checks if the given [date] should display a mid-way part of a highlighted span.
     * Used for UI rendering cues.
     * @param date The date to check.
     * @return `true` if it's a mid-point of a span, `false` otherwise.
     */
    override fun isMidHighlightSpan(date: LocalDate): Boolean {
        return dayMidIndicatorMap[date.toString()] ?: false
    }

    /**
     * Checks if the given [date] should display the start of a highlighted span.
     * Used for UI rendering cues.
     * @param date The date to check.
     * @return `true` if it's a start point of a span, `false` otherwise.
     */
    override fun isStartHighlightSpan(date: LocalDate): Boolean {
        return dayStartIndicatorMap[date.toString()] ?: false
    }

    /**
     * Loads available time slots for a given [reservable] item (e.g., an event) between a start and end date.
     * @param reservable The item for which to load time slots.
     * @param startDate The epoch millisecond timestamp for the start of the range.
     * @param endDate The epoch millisecond timestamp for the end of the range.
     */
    override fun loadTimeSlots(reservable: IReservable, startDate: Long, endDate: Long) {
        // The flag is set before the first page is requested and cleared by the paging chain.
        isLoadingTimeSlots = true
        _loadTimeSlots(reservable, startDate, endDate, start = 0)
    }



    /**
     * Helper for loading time slots.
     * It checks if the [reservable] is still the selected item before making the API call,
     * as selection might change during the asynchronous operation.
     * @param start The starting index for fetching data.
     */
    fun _loadTimeSlots(reservable: IReservable, startDate: Long, endDate: Long, start: Int) {
        // Stops paging once the selection has changed. The loading flag is reset only when nothing
        // is selected. If another item is selected, the flag is left for that item's load.
        if (reservable != selectedCalendarItem) {
            if (selectedCalendarItem == null) {
                isLoadingTimeSlots = false
            }
            return
        }
        scope.launch {
            this@BaseScheduleViewModel.loadTimeSlotsPage(start = start, item = reservable, startDate = startDate, endDate = endDate)
        }
    }


    /**
     * Loads the child offer of [calendarItem] for the selected date and navigates to it.
     * @param calendarItem The calendar item representing the child offer.
     */
    override fun loadAndNavigateToChildOffer(calendarItem: ICalendarItem?) {
        // Navigation needs a chosen day, so nothing happens without one.
        if (selectedDate == null) {
            return
        }
        // selectedDate is a mutable state property, so Kotlin cannot smart-cast it after the null
        // check. The elvis supplies a non-null value.
        val date = selectedDate ?: LocalDate.now()
        scope.launch {
            this@BaseScheduleViewModel.loadAndNavigateToChildOffer(calendarItem, date)
        }
    }

    /** No action is needed when resuming. */
    override fun resume() {}

    /**
     * The companion object for [BaseScheduleViewModel].
     */
    companion object {
        /** Tag for logging purposes. */
        val TAG: String = BaseScheduleViewModel::class.java.simpleName
        /**
        * Converts epoch milliseconds to a `ZonedDateTime` object using UTC.
        * @param epochMillis The timestamp in epoch milliseconds.
        * @return A `ZonedDateTime` representing the given timestamp in UTC.
        */
       fun epochMillisToZonedDateTime(epochMillis: Long): ZonedDateTime {
           // Keeps millisecond precision in UTC. Callers convert to the system zone per day.
           val utcTime = LocalDateTime.ofInstant(
               Instant.ofEpochMilli(epochMillis),
               ZoneOffset.UTC.normalized()
           ).atZone(ZoneOffset.UTC.normalized())
           return utcTime
       }
    }
}
