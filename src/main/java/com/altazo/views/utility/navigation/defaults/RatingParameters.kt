package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IRatingParameters

/**
 * contentType is the backing type's ClassNameApiMap name, e.g. ALBUM or RETAILER_LOCATION.
 */
class RatingParameters(
    override val contentId: Long,
    contentType: String
) : IRatingParameters {
    override val contentBackingType: String = contentType
}
