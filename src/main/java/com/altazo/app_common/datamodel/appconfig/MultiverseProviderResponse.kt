/*
 * Unordered provider entry that can be checked for validity and compared against the ordered
 * variant's fields.
 */
package com.altazo.app_common.datamodel.appconfig

data class MultiverseProviderResponse(
    val title: String = "",
    val audienceId: Long = -1L,
    val filterId: Long = -1L,
    val url: String = ""
) {

    /**
     * Needs a non-empty title and both ids other than -1; url is not checked.
     */
    val isValid: Boolean
        get() {
            return title != ""
                && audienceId != -1L
                && filterId != -1L
        }

    /**
     * Ignores order and active, comparing only the four shared fields.
     */
    fun equalsOrdered(orderedResponse: MultiverseProviderOrderedResponse): Boolean {
        return title == orderedResponse.title
            && audienceId == orderedResponse.audienceId
            && filterId == orderedResponse.filterId
            && url == orderedResponse.url
    }

}
