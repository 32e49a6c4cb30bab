/*
 * Contract for anything that exposes an IUser through user.
 */
package com.altazo.views.ui.profile.interfaces

import com.altazo.app_common.datamodel.interfaces.IUser

interface IUserAssignable {
    val user: IUser
}
