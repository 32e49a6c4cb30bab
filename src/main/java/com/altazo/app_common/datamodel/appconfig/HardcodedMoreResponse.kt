/*
 * Config item that is inactive by default, with order Int.MAX_VALUE so no other item sorts after
 * it.
 */
package com.altazo.app_common.datamodel.appconfig

class HardcodedMoreResponse (
    override val order: Int = Int.MAX_VALUE,
    override val active: Boolean = false
): HardcodedOrderableItem
