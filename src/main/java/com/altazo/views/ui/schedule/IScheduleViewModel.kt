/*
 * Describes the schedule screen's view model as one type that joins the calendar, scope,
 * load-once, refresh, resume, list-state, paging, analytics, logged-in-user and
 * navigation-settings contracts. It pages OfferEntity data while also exposing ISourceItem paging
 * items. On top of these it adds a location flag, time-slot loading for a reservable between a
 * start date and an end date, a flag for that loading, and a call that loads a child offer for a
 * calendar item and navigates to it.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic

interface IScheduleViewModel :
    ICalendarViewModel,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable,
    IViewModelResumable,
    ILazyListState,
    ILazyItemPager<OfferEntity>,
    ILazyPagingItems<ISourceItem>,
    IViewModelGeneratesClickableAnalytic,
    ILoggedInUserProvider,
    IUsesMasterNavigationSettings {
    val hasLocation: Boolean
    var isLoadingTimeSlots: Boolean
    /**
     * The dates are Long values, like startDate and endDate on calendar items.
     */
    fun loadTimeSlots(
        reservable: IReservable,
        startDate: Long,
        endDate: Long,
    )
    fun loadAndNavigateToChildOffer(calendarItem: ICalendarItem?)
}
