/*
 * Builds the main screen's top app bar. MainAppBarComposer holds the left actions, title, right
 * actions and floating-button slots as Compose state. Each slot is a composable lambda that reads
 * flags from MainViewModel and IComposerOverrides each time it is composed. The icon methods wire
 * each button to a view-model click handler or to a navigation call on internalNavigationSettings.
 * The top-level builders remember one composer per call site, then replace slots either on every
 * recomposition or only once inside remember(it), which decides whether a screen's own slot
 * assignments persist.
 */
package com.altazo.views.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.backNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.BaseAppBarComposer
import com.altazo.views.ui.view_model.interfaces.IDisplayCreateInfluencer
import com.altazo.views.ui.view_model.interfaces.IDisplayShopButton
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters
import com.altazo.views.utility.navigation.defaults.InfluencerManagementParameters

/**
 * Keeps overrides for the life of the instance. The default slots consult them, while the preset
 * methods in the common configurations region do not read them.
 */
class MainAppBarComposer(
    val viewModel: MainViewModel,
    val overrides: IComposerOverrides = DefaultComposerOverrides(
        false,
        true,
        true,
        true,
        true,
        true
    )
) : BaseAppBarComposer() {

    /**
     * Backed by mutableStateOf, so assigning a new lambda recomposes whatever reads this slot.
     * Icons appear left to right as back, then profile, then live stream.
     */
    override var leftActions: @Composable RowScope.() -> Unit by mutableStateOf(
        {
            if (overrides.showBack) {
                BackIcon()
            }
            if (overrides.showProfileIcon) {
                ProfileIcon(Modifier.align(Alignment.CenterVertically))
            }

            // Live stream needs both the view-model flag and the override, so either one being
            // false hides it.
            if (viewModel.showLiveStreamButton && overrides.showLiveStream) {
                LiveStreamIcon(Modifier.align(Alignment.CenterVertically))
            }
        }
    )
    override var title: @Composable () -> Unit by mutableStateOf(
        {
            if (overrides.showLogoTitle) {
                MainTopAppBarLogoTitle({})
            }
        }
    )
    /**
     * The cart needs both the view-model shop flag and the override, while the notification icon
     * depends on the override alone.
     */
    override var rightActions: @Composable RowScope.() -> Unit by mutableStateOf({
        if (viewModel.showShopButton && overrides.showShoppingCart) {
            ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
        }
        if (overrides.showNotification) {
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }
    }
    )
    /**
     * Empty by default, with the position set to the end, so a screen that wants a button must
     * assign this slot.
     */
    override var floatingActionButton: @Composable () -> Unit by mutableStateOf(
        {}
    )
    override var floatingActionButtonPosition: FabPosition by mutableStateOf(
        FabPosition.End
    )

    //region common configurations
    @Composable
    fun leftActionAsBackOnly(
        onClickBack: () -> Unit = viewModel.internalNavigationSettings.onBack
    ): @Composable RowScope.() -> Unit {
        // The default back handler is read when this method is composed, not when the icon is
        // tapped, so a later change to onBack is not seen by a lambda built earlier.
        return {
            BackIcon(onClickBack)

        }
    }

    @Composable
    fun leftActionAsBackAndProfile(
        onClickBack: () -> Unit = viewModel.internalNavigationSettings.onBack
    ): @Composable RowScope.() -> Unit {
        return {
            // Unlike the default leftActions, the profile icon and the live stream check here do
            // not consult overrides.
            backNavigationIcon(onClickBack)
            ProfileIcon(Modifier.align(Alignment.CenterVertically))
            if (viewModel.showLiveStreamButton) {
                LiveStreamIcon(Modifier.align(Alignment.CenterVertically))
            }
        }
    }

    @Composable
    fun standardRightActions(): @Composable RowScope.() -> Unit {
        return {
            if (viewModel.showShopButton) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
            // The notification icon is unconditional in every preset.
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
        }
    }

    @Composable
    fun rightActionsWithCreateGroup(): @Composable RowScope.() -> Unit {
        return {
            if (viewModel.showShopButton) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
            // Gated only by the view-model flag, with no override involved.
            if (viewModel.showCreateGroupIcon) {
                CreateGroupIcon(Modifier.align(Alignment.CenterVertically))
            }
        }
    }

    @Composable
    fun rightActionsWithCreateInfluencer(): @Composable RowScope.() -> Unit {
        return {
            if (viewModel.showShopButton) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
            NotificationIcon(Modifier.align(Alignment.CenterVertically))

            // Writes showCreateInfluencerIcon during composition and then reads it below. For
            // example, Executives with a null loggedInUserProvider yields null, the elvis turns it
            // into false, and the icon is hidden. Any enum value not listed falls to else and
            // leaves the previous flag as it was.
            when (viewModel.whoCanCreate) {
                IDisplayCreateInfluencer.WhoCanCreate.None -> {
                    viewModel.showCreateInfluencerIcon = false
                }

                IDisplayCreateInfluencer.WhoCanCreate.Executives -> {
                    // A null provider or a null user both count as not allowed to create.
                    val canCreate = viewModel.loggedInUserProvider?.loggedInUser?.isAdmin
                        ?: false
                    viewModel.showCreateInfluencerIcon = canCreate

                }

                IDisplayCreateInfluencer.WhoCanCreate.Any -> {
                    viewModel.showCreateInfluencerIcon = true

                }

                else -> {
                }
            }
            if (viewModel.showCreateInfluencerIcon) {
                CreateInfluencerIcon(Modifier.align(Alignment.CenterVertically))
            }
        }
    }

    @Composable
    fun rightActionsWithCreateCustomList(): @Composable RowScope.() -> Unit {
        return {
            if (viewModel.showShopButton) {
                ShoppingCartIcon(Modifier.align(Alignment.CenterVertically))
            }
            NotificationIcon(Modifier.align(Alignment.CenterVertically))
            if (viewModel.showCreateGroupIcon) {
                CreateCustomListIcon(Modifier.align(Alignment.CenterVertically))
            }
        }
    }
    //endregion

    //region left actions
    @Composable
    fun BackIcon(
        onClickBack: () -> Unit = viewModel.internalNavigationSettings.onBack
    ) {
        backNavigationIcon(onClickBack)
    }

    @Composable
    fun ProfileIcon(
        modifier: Modifier = Modifier
    ) {
        // Runs on every composition of this icon, before profileImage is read for the badge.
        viewModel.updateProfileImage()
        ProfileBadgeIconButton(
            modifier,
            viewModel.profileImage
        ) {
            // The click requires loggedInUserProvider to be non-null at tap time, because the !!
            // throws otherwise.
            viewModel.internalNavigationSettings
                .toProfile(viewModel.loggedInUserProvider!!.loggedInUser.id)
        }
    }

    @Composable
    fun LiveStreamIcon(
        modifier: Modifier = Modifier
    ) {
        LiveStreamButton(
            modifier,
            viewModel.liveStreamActive
        ) {
            viewModel.onClickLiveStreamButton()
        }
    }
    //endregion

    //region right actions
    @Composable
    fun ShoppingCartIcon(
        modifier: Modifier = Modifier,
        cartSupport: IDisplayShopButton = viewModel
    ) {
        // collectAsState shows 0 until the flow first emits, and a null emission is shown as 0 by
        // the elvis below. cartSupport lets a caller change the badge source while the click still
        // goes to viewModel.onClickShop.
        val count = cartSupport.shopBadgeCountFlow.collectAsState(0).value
        ShopIconButton(
            modifier,
            false,
            false,
            count ?: 0
        ) {
            viewModel.onClickShop()
        }
    }

    @Composable
    fun CalendarIcon(
        modifier: Modifier = Modifier
    ) {
    }

    @Composable
    fun NotificationIcon(
        modifier: Modifier = Modifier
    ) {
        NotificationBadgeIconButton(
            modifier,
            viewModel.showNotificationBadge,
            viewModel.notificationCount
        ) {
            viewModel.onClickNotifications()
        }
    }
    //endregion

    //region group management
    @Composable
    fun CreateGroupIcon(
        modifier: Modifier = Modifier
    ) {
        // All three create icons share this shape: CreateGroupIconButton opens a management screen
        // in CREATE mode with -1L as the id.
        CreateGroupIconButton(
            modifier,
        ) {
            viewModel.internalNavigationSettings.toGroupManagement(
                GroupManagementParameters(
                    contentAlbumId = -1L,
                    managementMode = ContentManagementMode.CREATE,
                )
            )
        }
    }
    //endregion

    @Composable
    fun CreateInfluencerIcon(
        modifier: Modifier = Modifier
    ) {
        CreateGroupIconButton(
            modifier,
        ) {
            viewModel.internalNavigationSettings.toInfluencerManagement(
                InfluencerManagementParameters(
                    contentAlbumId = -1L,
                    managementMode = ContentManagementMode.CREATE,
                )
            )
        }
    }

    @Composable
    fun CreateCustomListIcon(
        modifier: Modifier = Modifier
    ) {
        CreateGroupIconButton(
            modifier,
        ) {
            viewModel.internalNavigationSettings.toCustomListManagement(
                DefaultNavigateToCustomListManagementParameters(
                    customListId = -1L,
                    managementMode = ContentManagementMode.CREATE,
                )
            )
        }
    }

    companion object {
        @Composable
        fun default(
            viewModel: MainViewModel,
            overrides: IComposerOverrides?
        ): MainAppBarComposer {
            // Not wrapped in remember, so each call builds a fresh composer. A null overrides
            // argument falls back to the default values.
            return MainAppBarComposer(
                viewModel,
                overrides ?: DefaultComposerOverrides.defaultValues()
            )
        }
    }
}

@Composable
fun buildMainAppBarComposerEmpty(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    // Runs on every recomposition, so any slot a screen sets is reset to empty each time, and the
    // bar is marked not visible.
    return buildMainAppBarComposer(model).also {
        it.leftActions = AppBarComposer.emptyAction
        it.title = AppBarComposer.emptyTitle
        it.rightActions = AppBarComposer.emptyAction

        it.visible = false
    }
}

@Composable
fun buildMainAppBarComposer(
    model: MainViewModel = hiltViewModel(),
    overrides: IComposerOverrides = DefaultComposerOverrides.defaultValues()
): MainAppBarComposer {
    // remember without keys keeps the first instance for this call site. A different model or
    // overrides passed on a later recomposition is ignored.
    return remember {
        MainAppBarComposer(
            viewModel = model,
            overrides = overrides
        )
    }
}

@Composable
fun buildMainAppBarComposerBackOnly(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    return buildMainAppBarComposer(model).also {
        // Set once, so the title and actions the screen sets survive the destination's recompositions.
        remember(it) {
            it.leftActions = {
                backNavigationIcon(it.viewModel.internalNavigationSettings.onBack)
            }
            it.title = AppBarComposer.emptyTitle
            it.rightActions = AppBarComposer.emptyAction
        }
    }
}

@Composable
fun buildMainAppBarComposerBackAndTitle(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    return buildMainAppBarComposer(model).also {
        // Reassigned on each recomposition, unlike the right actions. The title is left alone, so
        // it stays as the constructor's logo title or whatever the screen assigned.
        it.leftActions = {
            backNavigationIcon(it.viewModel.internalNavigationSettings.onBack)
        }
        // Cleared once, so actions the screen sets survive the destination's recompositions.
        remember(it) { it.rightActions = AppBarComposer.emptyAction }
    }
}

@Composable
fun buildMainAppBarComposerBackAndTextTitle(model: MainViewModel = hiltViewModel(), title: String): MainAppBarComposer {
    // All three slots are assigned on every recomposition. The title therefore follows the current
    // title argument, and any actions a screen set are replaced.
    return buildMainAppBarComposer(model).also {
        it.leftActions = {
            backNavigationIcon(it.viewModel.internalNavigationSettings.onBack)
        }
        it.title = {
            TopAppBarTitleText3(text = title)
        }
        it.rightActions = AppBarComposer.emptyAction
    }
}

@Composable
fun buildMainAppBarComposerPlusBack(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    return buildMainAppBarComposer(model).also {
        // leftActionAsBackAndProfile is composable and is called here during composition, so a
        // fresh lambda is assigned on each recomposition. The profile icon it adds does not
        // consult showProfileIcon.
        it.leftActions = it.leftActionAsBackAndProfile()
    }
}

@Composable
fun buildMainAppBarComposerCartOnlyPlusBack(model: MainViewModel = hiltViewModel()): MainAppBarComposer {
    // Only the overrides differ from the plain builder, and any parameter not named here keeps the
    // default from defaultValues.
    return buildMainAppBarComposer(
        model = model,
        overrides = DefaultComposerOverrides.defaultValues(
            showBack = true,
            showProfileIcon = false,
            showLiveStream = false,
            showShoppingCart = true,
            showNotification = false
        )
    )
}
