package com.altazo.views.ui.events.search

import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView

/**
 * The modes of the event search: a list of events, or their pins on a map. These are the modes
 * toggled by IViewModelPeopleSearchModeView.
 */
typealias EventSearchModeView = IViewModelPeopleSearchModeView.PeopleSearchModeView
