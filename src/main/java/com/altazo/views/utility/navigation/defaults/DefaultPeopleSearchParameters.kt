/*
 * Implements IPeopleSearchParameters with no fields or state of its own.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPeopleSearchParameters

class DefaultPeopleSearchParameters : IPeopleSearchParameters
