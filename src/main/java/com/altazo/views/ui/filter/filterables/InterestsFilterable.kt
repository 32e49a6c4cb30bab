/*
 * Links the interest tag selection to a filter view model. applyFilter copies the selected tag ids
 * out, and updateFilter copies the current ids back in. Both do nothing unless the view model
 * implements IViewModelInterestFilterable.
 */
package com.altazo.views.ui.filter.filterables

import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable

class InterestsFilterable(val interestsFilterViewModel: InterestsFilterViewModel) : IFilterable {
    override fun applyFilter(viewModel: IFilterViewModel) {
        if (viewModel is IViewModelInterestFilterable) {
            // Only the ids of the map's values are kept, and the keys are ignored. An empty
            // selection writes an empty list.
            viewModel.inboundSelectedIds = interestsFilterViewModel.selectedTags.values.map { it.id }.toList()
        }
    }

    override fun updateFilter(viewModel: IFilterViewModel) {
        (viewModel as? IViewModelInterestFilterable)?.let {
            interestsFilterViewModel.inboundSelectedIds = it.inboundSelectedIds
        }
    }
}
