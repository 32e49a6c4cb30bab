/*
 * Ordered multiverse providers, with flags for whether picking is active, editable and shown.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse

/**
 * Picking a multiverse provider: start, select, then done or cancel.
 */
interface IGroupManagementMultiverseProvider {
    val multiverseProviders: List<MultiverseProviderOrderedResponse>
    fun pickMultiverseProvider()
    fun onDonePickingMultiverseProvider()
    fun onCancelPickingMultiverseProvider()
    fun onMultiverseProviderSelected(selectedMultiverseProvider: MultiverseProviderOrderedResponse)
    /**
     * This is the only writable member, so callers can set the picking state directly.
     */
    var isPickingMultiverseProvider: Boolean
    val enableMultiverseEdit: Boolean
    val showMultiverseProvider: Boolean
}
