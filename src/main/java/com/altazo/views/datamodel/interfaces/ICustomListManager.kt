/*
 * Contract for components that can delete a given CustomList.
 */
package com.altazo.views.datamodel.interfaces

import com.altazo.app_common.datamodel.custom_list.CustomList

interface ICustomListManager {
    fun deleteCustomList(customList: CustomList)
}
