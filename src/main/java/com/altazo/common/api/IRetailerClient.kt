package com.altazo.common.api

/**
 * Retailer calls. The retailer client searches retailer locations through
 * IRetailerLocationClient; this adds nothing to IClient yet.
 */
interface IRetailerClient : IClient
