/*
 * Shows the profile's list content: ProfileMyLists passes the profile list content type and the
 * view model's navigation settings to ContentBrowse, and the preview only applies the app theme.
 */
package com.altazo.views.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.views.ui.content.ContentBrowse
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

@Preview
@Composable
fun PreviewProfileMyLists() {
    AppCommonTheme3 {
    }
}

@Composable
fun ProfileMyLists(profileTabInfoProvider: IProfileTabInfoProvider, viewModel: BaseProfileViewModel) {

    // The empty lambda and null fill ContentBrowse's remaining arguments.
    ContentBrowse(Constants.LIST_CONTENT_TYPE_PROFILE, {}, viewModel.navigationSettings, null)
}

@Composable
fun ProfileLikesRow(profileTabInfoProvider: IProfileTabInfoProvider) {

}

@Composable
fun ProfileFavoritesRow(profileTabInfoProvider: IProfileTabInfoProvider) {

}

@Composable
fun ProfileCustomListRow(profileTabInfoProvider: IProfileTabInfoProvider) {

}
