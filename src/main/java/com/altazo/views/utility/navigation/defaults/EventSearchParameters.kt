/*
 * Event search parameters class that declares no properties or members itself.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IEventSearchParameters

class EventSearchParameters: IEventSearchParameters
