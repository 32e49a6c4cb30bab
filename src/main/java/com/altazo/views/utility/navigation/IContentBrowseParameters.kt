/*
 * Holds content browse inputs; only backEnabled is mutable, unlike the other fields.
 */
package com.altazo.views.utility.navigation

interface IContentBrowseParameters {
    val contentType: String
    val userId: Long
    var backEnabled: Boolean
}
