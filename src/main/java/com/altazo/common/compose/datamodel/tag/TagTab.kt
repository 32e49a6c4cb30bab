/*
 * Gson-filled tab; its name stays an empty string when absent.
 */
package com.altazo.common.compose.datamodel.tag

import com.google.gson.annotations.SerializedName

class TagTab : BaseTagImplementation() {
    @SerializedName("name")
    internal val tabName: String = ""

    fun getTabName(): String = tabName
}
