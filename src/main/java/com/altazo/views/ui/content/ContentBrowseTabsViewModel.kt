/*
 * Keeps the Compose-observable header, tab and collapse measurements and the current content type
 * for a tabbed browse screen, plus its navigation hooks. Each mutable property reads and writes a
 * private mutableStateOf holder, so composables that read it recompose when it changes.
 * requiresBackButton is never stored but recomputed from viewContentType on every read.
 */
package com.altazo.views.ui.content

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject

@HiltViewModel
class ContentBrowseTabsViewModel @Inject constructor(
    override val loggInUserProvider: ILoggedInUserProvider,

) : ViewModel(), IContentBrowseTabsViewModel {

    /**
     * Must be assigned before any read, including the interface's fabOnClick, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Defaults to a no-op, so calling it before a handler is assigned does nothing.
     */
    override var onBack: () -> Unit = {}

    private var viewContentTypeState by mutableStateOf<Type>(Type.Undefined)
    override var viewContentType: Type
        get() = viewContentTypeState
        set(value) {
            viewContentTypeState = value
        }

    /**
     * Top-level types give false and all others true; for example Type.Featured hides the button,
     * while any type outside this list shows it. Undefined, the starting value, also gives false.
     */
    override val requiresBackButton: Boolean
        get() = when (viewContentType) {
            Type.Undefined,
            Type.Featured,
            Type.Home,
            Type.Browse,
            Type.Activity,
            Type.Profile -> false

            else -> true
        }

    private var headerHeightPxState by mutableStateOf(0)
    override var headerHeightPx: Int
        get() = headerHeightPxState
        set(value) {
            headerHeightPxState = value
        }

    private var tabHeightPxState by mutableStateOf(0)
    override var tabHeightPx: Int
        get() = tabHeightPxState
        set(value) {
            tabHeightPxState = value
        }

    private var collapsableHeightPxState by mutableStateOf(0)
    override var collapsableHeightPx: Int
        get() = collapsableHeightPxState
        set(value) {
            collapsableHeightPxState = value
        }

    private var collapsableOffsetHeightPxState by mutableStateOf(0f)
    override var collapsableOffsetHeightPx: Float
        get() = collapsableOffsetHeightPxState
        set(value) {
            collapsableOffsetHeightPxState = value
        }

    override val onScrollDeltaChanged: (scrollDelta: Float) -> Unit = {

    }

    override fun onCleared() {
        super.onCleared()

    }

}
