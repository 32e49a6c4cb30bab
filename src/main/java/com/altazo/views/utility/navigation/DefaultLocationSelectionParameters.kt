/*
 * Empty implementation to pass where location selection parameters are required.
 */
package com.altazo.views.utility.navigation

class DefaultLocationSelectionParameters : ILocationSelectionParameters { }
