/*
 * Supplies IOfferDetailParameters with just the offer id it is given.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IOfferDetailParameters

class OfferDetailParameters(
    override val offerId: Long
) : IOfferDetailParameters
