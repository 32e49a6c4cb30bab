package com.altazo.app_common.ui.view.common

interface IAppBarProvider {
    /**
     * Takes a profile id of the same Long type as profileId.
     */
    val toProfile: (Long) -> Unit
    val profileId: Long
    val onBack: () -> Unit

    /**
     * An url to a profile image.
     */
    val profileImage: String
}
