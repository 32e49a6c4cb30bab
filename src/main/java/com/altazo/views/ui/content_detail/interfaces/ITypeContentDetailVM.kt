package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.ui.content_detail.IContentDetailsViewModel

interface ITypeContentDetailVM: IContentDetailSocialInteractions {
    var parentViewModel : IContentDetailsViewModel

    fun setContentObj(value: Content)

    /**
     * parentViewModel is assigned first, so setContentObj and hideStatCounts overrides can
     * already read it.
     */
    fun setValues(viewModel: IContentDetailsViewModel) {
        this.parentViewModel = viewModel
        setContentObj(viewModel.content)
        hideStatCounts = viewModel.hideStatCounts
    }
}
