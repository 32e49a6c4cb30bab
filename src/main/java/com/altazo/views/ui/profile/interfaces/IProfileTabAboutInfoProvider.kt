/*
 * Marker interface with no members, which IProfileTabInfoProvider extends.
 */
package com.altazo.views.ui.profile.interfaces

interface IProfileTabAboutInfoProvider
