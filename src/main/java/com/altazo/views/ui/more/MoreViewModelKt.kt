/*
 * Defines a fixed object implementing IMoreViewModel together with the list and grid scroll-state
 * interfaces. It holds Compose state for a collapsible header and forwards all scroll state to two
 * default holders. GenerateGridItems must run inside composition before gridItems holds its single
 * groups entry. That entry's click reads navigationSettings, so navigationSettings must be
 * assigned before it is tapped.
 */
package com.altazo.views.ui.more

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import kotlinx.coroutines.CoroutineScope

val PlaceholderIMoreViewModel: IMoreViewModel = object : IMoreViewModel, ILazyListState, ILazyGridState {
    override var accountRepository: AccountRepository? = null
    override val loggedInUserProvider: ILoggedInUserProvider? = null

    // lateinit, so reading it before assignment throws; the groups item's onClick reads it only at
    // click time.
    override lateinit var navigationSettings: MasterNavigationSettings
    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")
    // The two delegates own the scroll states; the overrides below forward every read and write to
    // them.
    private val lazyListStateDelegate = DefaultLazyListState()
    private val lazyGridStateDelegate = DefaultLazyGridState()
    override var afterLogOut: () -> Unit = {}

    // GenerateGridItems reassigns this to a one-element list; the property is a plain var, so only
    // the initial list is snapshot state.
    override var gridItems: List<MoreItemDataModel> = mutableStateListOf()

    @Composable
    override fun GenerateGridItems() {
        // Reading a composition local and calling stringResource both require composition, which
        // is why this method is @Composable.
        val moreGroupsIcon = LocalThemeTemplate.current.moreTemplate().moreGroupsIcon
        // The onClick lambda reads navigationSettings when clicked, not when the list is built.
        gridItems = listOf(
            MoreItemDataModel(
                icon = moreGroupsIcon,
                text = stringResource(id = R.string.groups),
                order = 0,
                onClick = {
                    navigationSettings.toContentBrowse(
                        DefaultContentBrowseParameters(
                            contentType = Constants.LIST_CONTENT_TYPE_GROUPS
                        )
                    )
                }
            )
        )
    }

    // Backed by mutableStateOf, so composables that read these header values recompose when they
    // change.
    override var collapsableOffsetHeightPx by mutableStateOf(0f)

    override var collapsableHeightPx by mutableStateOf(0f)

    override var collapsableHeightDp by mutableStateOf(60.dp)

    override var selectedProperty by mutableStateOf<PropertyItem?>(null)
    override var hasBeenLoadedOnce by mutableStateOf(true)
    override var shareUrl: String by mutableStateOf("")

    // A plain var, so changing it does not trigger recomposition.
    override var loggedInUserId: Long = -1L

    @Composable
    override fun InitLazyListState() {
        lazyListStateDelegate.InitLazyListState()
    }

    // The setter replaces the delegate's state object rather than copying into it.
    override var lazyGridState: LazyGridState
        get() = lazyGridStateDelegate.lazyGridState
        set(value) {
            lazyGridStateDelegate.lazyGridState = value
        }
    override var lazyListState: LazyListState
        get() = lazyListStateDelegate.lazyListState
        set(value) {
            lazyListStateDelegate.lazyListState = value
        }

    // Lets callers check the delegate without reading lazyGridState itself.
    override fun isLazyGridStateInitialized(): Boolean {
        return lazyGridStateDelegate.isLazyGridStateInitialized()
    }

    override fun isLazyListStateInitialized(): Boolean {
        return lazyListStateDelegate.isLazyListStateInitialized()
    }
}
