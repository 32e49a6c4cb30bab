package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.ui.interests.IInboundSelectedInterests

/**
 * IViewModelInterestFilterable is a simple interface that refines
 * IInboundSelectedInterests
 */
interface IViewModelInterestFilterable : IInboundSelectedInterests
