/*
 * Holds flags for the member button and count, the count as text, and a reassignable click
 * handler.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentMembers {
    val showMemberButtonContent: Boolean
    val showMembersCount: Boolean
    val membersCount: String
    var onClickMembersCount: () -> Unit
}
