/*
 * Flags the given user through the model's user repository, used as IWorksOnFlagable. The user is
 * marked flagged only when the flag call reports success.
 */
package com.altazo.views.ui.profile

import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable

class PerformFlagUserAction(
    private val user: IFlagable,
    private val model: ProfileViewModel
) {
    suspend operator fun invoke() {
        if (user.performFlag(model.userRepository as IWorksOnFlagable)) {
            user.isFlagged = true
        }
    }
}
