/*
 * Supplies the content detail view model provider to composables through a static
 * CompositionLocal, whose default factory creates a provider when none is supplied.
 */
package com.altazo.views.ui.content_detail.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.altazo.views.ui.content_detail.ITypeContentDetailVMProvider

val LocalTypeContentDetailVM: ProvidableCompositionLocal<ITypeContentDetailVMProvider> =
    staticCompositionLocalOf {
        ITypeContentDetailVMProvider.createTypeContentDetailVMProvider()
}
