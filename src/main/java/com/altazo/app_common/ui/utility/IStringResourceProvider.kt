/*
 * Resolves string resource ids, either plain or with format arguments.
 */
package com.altazo.app_common.ui.utility

interface IStringResourceProvider: IUsesApplicationContext {

    fun getString(id: Int): String

    fun getString(id: Int, vararg formatArgs: Any): String
}
