/*
 * Holds a screen title and whether to show it as Compose state, starting hidden with an empty
 * title.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle

class DefaultShowTitleViewModel : IViewModelShowTitle {
    override var title by mutableStateOf("")
    override var showTitle by mutableStateOf(false)
}
