/*
 * Exposes a coroutine scope for launching a view model's work.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import kotlinx.coroutines.CoroutineScope

interface IViewModelScope {
    val scope: CoroutineScope
}
