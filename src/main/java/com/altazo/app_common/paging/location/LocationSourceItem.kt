/*
 * Wraps one AppLocation as an item for location paging.
 */
package com.altazo.app_common.paging.location

import com.altazo.common.compose.datamodel.location.AppLocation

class LocationSourceItem(val location: AppLocation) {

}
