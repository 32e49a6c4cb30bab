/*
 * Click handler that navigates to the profile of the user given at construction, by its id.
 */
package com.altazo.views.ui.influencers

import com.altazo.app_common.datamodel.user.User

internal class OpenProfileAction(
    private val viewModel: IInfluencerManagementViewModel,
    private val user: User

) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toProfile(user.id)
    }
}
