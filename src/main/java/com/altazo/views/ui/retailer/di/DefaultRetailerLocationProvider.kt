/*
 * Supplies an injectable retailer location provider whose only job is to hold the repository that
 * the interface's fetch uses.
 */
package com.altazo.views.ui.retailer.di

import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationProvider
import javax.inject.Inject

class DefaultRetailerLocationProvider @Inject constructor(
    override val retailerRepository: RetailerRepository,
) : IRetailerLocationProvider
