/*
 * Copies the range and location chosen in the location search onto a filter view model. This
 * happens only if that view model implements IViewModelLocationFilterable.
 */
package com.altazo.views.ui.filter.filterables

import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel

class LocationSearchFilterable(val locationSearchViewModel: LocationSearchViewModel) :
    IFilterable {

    /**
     * Calls the empty default, so nothing is read back into the search view model.
     */
    override fun updateFilter(viewModel: IFilterViewModel) {
        super.updateFilter(viewModel)
    }

    override fun applyFilter(viewModel: IFilterViewModel) {
        if (viewModel is IViewModelLocationFilterable) {
            viewModel.filterableRange = locationSearchViewModel.filterableRange
            viewModel.filterableLocation = locationSearchViewModel.filterableLocation
        }
    }
}
