/*
 * Feed screens need only the mutable master navigation settings.
 */
package com.altazo.views.ui.view_model.interfaces

interface IFeedNavigable : IUsesMasterNavigationSettings
