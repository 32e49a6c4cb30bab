package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

/**
 * A default implementation of the [IViewModelRefreshable] interface.
 *
 * Provides default functionality for refreshing data in screen components.
 *
 * @param initialRefreshState Whether the component is currently refreshing.
 * @param initialEnabledState Whether the refresh action is enabled.
 * @param initialIndicatorYOffset The vertical offset of the refresh indicator.
 */
open class DefaultRefreshable constructor(
    initialRefreshState: Boolean = false,
    initialEnabledState: Boolean = true,
    initialIndicatorYOffset: Dp = 0.dp
) : IViewModelRefreshable {

    /**
     * Indicates whether the component is currently refreshing.
     */
    override var isRefreshing: Boolean by mutableStateOf(initialRefreshState)

    /**
     * Indicates whether the refresh operation is enabled.
     */
    override var isRefreshEnabled: Boolean by mutableStateOf(initialEnabledState)

    /**
     * The vertical offset for positioning the refresh indicator.
     */
    override var refreshIndicatorYOffset: Dp by mutableStateOf(initialIndicatorYOffset)

    /**
     * Triggers the refresh operation.
     */
    override fun refresh() {
        TODO("Called refresh from wrong location")
    }
}
