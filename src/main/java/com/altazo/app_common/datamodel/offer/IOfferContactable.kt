/*
 * Declares read-only phone, extension, website and contact text for an offer.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferContactable {
    val phoneNumber: String
    val phoneNumberExt: String
    val website: String
    val contactUs: String
}
