/*
 * Supplies the title text for a group management screen.
 */
package com.altazo.views.ui.groups.interfaces

interface IGroupManagementViewTitleProvider  {
    val viewTitle: String
}
