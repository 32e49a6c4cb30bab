/*
 * Declares a registry that maps content-type strings to composable view-model factories and
 * resolves one by type during composition.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.runtime.Composable
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM

interface ITypeContentDetailVMProvider {
    fun addTypeContentDetailVmByType(contentType:String,vmCreator: @Composable () -> ITypeContentDetailVM?): ITypeContentDetailVMProvider
    @Composable fun getTypeContentDetailVmByType(contentType:String): ITypeContentDetailVM?
    companion object {
         // The default builds TypeContentDetailVMProvider, and reassigning this var changes the
         // provider type later callers get.
         var createTypeContentDetailVMProvider: () -> ITypeContentDetailVMProvider = { TypeContentDetailVMProvider() }
    }
}
