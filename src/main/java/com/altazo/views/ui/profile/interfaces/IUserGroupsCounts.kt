/*
 * Groups count as nullable display text, plus a replaceable click handler.
 */
package com.altazo.views.ui.profile.interfaces

interface IUserGroupsCounts {
    var onClickGroupsCount: (() -> Unit)

    val userGroupsCount: String?
}
