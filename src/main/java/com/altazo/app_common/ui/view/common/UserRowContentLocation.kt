/*
 * Names where extra content sits relative to a user row.
 */
package com.altazo.app_common.ui.view.common

enum class UserRowContentLocation {
    None,
    RightOfRow,
    UnderText,
    UnderTextNoHeightConstrait,
    UnderRow,
    None_Center_Identification
}
