package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IMembersListParameters

/**
 * Lands on the first tab unless another index is given.
 */
class MembersListParameters(
    contentId: Long,
    landingPageIndex: Int = 0
) : IMembersListParameters {
    override val content_id: Long = contentId
    override val landing_page_index: Int = landingPageIndex
}
