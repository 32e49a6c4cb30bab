/*
 * Vertical list of content rows: navigation settings, source repositories, a visibility-change
 * flag and a header toggle.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.ui.utility.ISourceRepositories

interface IDisplayVerticalListOfContentLists : IListContentNavigable,
    ISourceRepositories {
    var listVisibilityChanged: Boolean
    val showRowHeaders: Boolean
}
