/*
 * Ignores the received id and has the view model open the profile.
 */
package com.altazo.views.ui.post

internal class PostDetailViewContentInternalProfileClick(
    private val viewModel: IPostDetailViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.navigateToProfile()
    }

}
