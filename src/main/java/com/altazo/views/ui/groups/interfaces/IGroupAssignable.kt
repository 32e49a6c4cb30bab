/*
 * Gives a view model the Group it is managing.
 */
package com.altazo.views.ui.groups.interfaces

import com.altazo.app_common.datamodel.group.Group

interface IGroupAssignable {
    val group: Group
}
