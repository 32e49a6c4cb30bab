/*
 * Lets a view model toggle whether the create-group icon shows.
 */
package com.altazo.views.ui.view_model.interfaces

interface IDisplayCreateGroup {

    var showCreateGroupIcon: Boolean
}
