/*
 * Lets config items expose an on or off flag.
 */
package com.altazo.app_common.datamodel.appconfig

interface HardcodedActiveItem {
    val active: Boolean
}
