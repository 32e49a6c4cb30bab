/*
 * Blocks the given user through the model's user repository, used as IWorksOnBlockable. The user
 * is marked blocked only when the block call reports success.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IWorksOnBlockable

class PerformBlockUserAction(
    private val user: IBlockable,
    private val model: ProfileViewModel
) {
    suspend operator fun invoke() {
        if (user.performBlock(model.userRepository as IWorksOnBlockable)) {
            user.isBlocked = true
        }
    }
}
