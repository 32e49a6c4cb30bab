/*
 * One filter section: updateFilter does nothing unless overridden, while applyFilter must be
 * implemented.
 */
package com.altazo.views.ui.filter.filterables

import com.altazo.views.ui.filter.IFilterViewModel

interface IFilterable {
    fun updateFilter(viewModel: IFilterViewModel) {}

    fun applyFilter(viewModel: IFilterViewModel)
}
