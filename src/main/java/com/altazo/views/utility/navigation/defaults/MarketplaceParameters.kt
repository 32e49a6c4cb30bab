/*
 * Marketplace parameters class that declares no members of its own.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IMarketplaceParameters

class MarketplaceParameters: IMarketplaceParameters
