/*
 * Declares the state that the map screen reads to build its markers: a list of mappables, the
 * items they produce, a per-mappable item cap and a flag for when mappables need refreshing.
 */
package com.altazo.views.ui.map

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IMapViewViewModel : IViewModelScope, IUsesMasterNavigationSettings {
    val mappablesNeedUpdate: Boolean
    val maxItemsPerMappable: Int
    val specialFilterIds: List<Long>
    val mappables: List<IMappable>
    val mappableItems: List<MappableItem>
}
