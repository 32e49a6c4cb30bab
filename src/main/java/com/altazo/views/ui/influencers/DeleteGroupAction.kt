/*
 * Returns a callback that deletes the view model's group, reading group when the callback is
 * called rather than when it is created.
 */
package com.altazo.views.ui.influencers

import android.content.Context

internal fun IInfluencerManagementViewModel.DeleteGroupAction(context:Context): () -> Unit {
    return { deleteGroup(context, group) }
}
