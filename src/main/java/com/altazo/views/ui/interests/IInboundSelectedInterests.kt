/*
 * Lets a view model receive tag ids that arrive already selected.
 */
package com.altazo.views.ui.interests

interface IInboundSelectedInterests {
    var inboundSelectedIds: List<Long>
}
