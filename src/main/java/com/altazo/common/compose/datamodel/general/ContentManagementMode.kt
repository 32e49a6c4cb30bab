/*
 * Names the two modes content management can run in: creating or editing.
 */
package com.altazo.common.compose.datamodel.general

enum class ContentManagementMode {
    CREATE,
    EDIT
}
