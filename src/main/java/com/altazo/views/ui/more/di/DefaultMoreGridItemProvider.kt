/*
 * Supplies the default extra entries for the More grid: it adds none, returning an empty list
 * whatever view model or app config it receives, so only standard items appear.
 */
package com.altazo.views.ui.more.di

import androidx.compose.runtime.Composable

import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.common.compose.ui.theme.templates.views.more.MoreItemDataModel
import com.altazo.views.ui.more.IMoreViewModel
import com.altazo.views.ui.more.MoreGridItemProvider

class DefaultMoreGridItemProvider: MoreGridItemProvider {

    @Composable
    override fun generateCustomItems(
        viewModel: IMoreViewModel,
        appConfig: AppConfig
    ): List<MoreItemDataModel> = listOf()

}
