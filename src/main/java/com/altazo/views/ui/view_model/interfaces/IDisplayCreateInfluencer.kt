/*
 * Holds create-influencer icon visibility and who may create: none, anyone, executives.
 */
package com.altazo.views.ui.view_model.interfaces

interface IDisplayCreateInfluencer {

    enum class WhoCanCreate {
        None,
        Any,
        Executives
    }

    var showCreateInfluencerIcon: Boolean

    val whoCanCreate: WhoCanCreate
}
