/*
 * Maps a list index to the content type of that item.
 */
package com.altazo.views.ui.influencers

class InfluencerManagementModeratorsContentTypeOf(
    val contentType: (Any?) -> Any?,
    private val items: List<*>,
) :
    (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
