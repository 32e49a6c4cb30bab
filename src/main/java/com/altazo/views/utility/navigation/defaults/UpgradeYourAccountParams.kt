/*
 * Implements IUpgradeYourAccountParamters with no fields, so callers pass no values.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IUpgradeYourAccountParamters

class UpgradeYourAccountParams : IUpgradeYourAccountParamters
