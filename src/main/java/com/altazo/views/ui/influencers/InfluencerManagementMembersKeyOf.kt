/*
 * Turns a list index into the key of that item.
 */
package com.altazo.views.ui.influencers

class InfluencerManagementMembersKeyOf(val key: (Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
