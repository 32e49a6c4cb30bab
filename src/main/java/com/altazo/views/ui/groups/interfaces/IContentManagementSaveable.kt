/*
 * Save and delete hooks for group editing; saveEdits does nothing unless overridden.
 */
package com.altazo.views.ui.groups.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IGroup

interface IContentManagementSaveable {
    fun saveEdits(context: Context) {
        //base non-abstract implementations
    }
    val onGroupCreated: () -> Unit
    val onGroupDeleted: () -> Unit
    fun deleteGroup(context: Context, group: IGroup)
}
