/*
 * Declares the list of offer ids a search leaves out.
 */
package com.altazo.app_common.paging.offer

interface IExcludeOffers {
    val excludeOfferIds: List<Long>?
}
