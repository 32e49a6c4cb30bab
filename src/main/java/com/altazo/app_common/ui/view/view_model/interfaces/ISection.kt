/*
 * Holds the mutable analytics section that the section-setting interfaces assign.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.common.compose.datamodel.analytics.Section

interface ISection {
    var section: Section
}
