package com.altazo.views.ui.content_detail

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

// Refresh, loading and alert dialog members are forwarded to their default implementations.
class ContentDetailsViewModel: ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel() {

    /**
     * Kept in the companion so callers can use the tag without holding a view model instance.
     */
    companion object {
        /**
         * The tag is read from the class's simple name at runtime, so renaming the class, or
         * having a minifier rename it, changes the logged tag.
         */
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }

    fun updateContent(contentObj: Content) {

    }
}
