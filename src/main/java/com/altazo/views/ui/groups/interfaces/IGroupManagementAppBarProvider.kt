/*
 * Merges the title and save-action contracts a group app bar reads.
 */
package com.altazo.views.ui.groups.interfaces

interface IGroupManagementAppBarProvider: IGroupManagementViewTitleProvider, IGroupManagementSaveActionProvider
