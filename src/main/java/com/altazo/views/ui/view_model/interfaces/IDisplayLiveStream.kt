/*
 * Mutable flags for live-stream button visibility and whether streaming is active.
 */
package com.altazo.views.ui.view_model.interfaces

interface IDisplayLiveStream {
    var showLiveStreamButton: Boolean
    var liveStreamActive: Boolean
}
