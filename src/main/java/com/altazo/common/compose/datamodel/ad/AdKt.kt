/*
 * Supplies a fully populated sample Ad with fixed values, and the JvmName annotation fixes the
 * Java class holding this function as AdKt.
 */
@file:JvmName("AdKt")

package com.altazo.common.compose.datamodel.ad

/**
 * The id 1234 is not -1, so isValid() returns true for this ad.
 */
fun placeholderAd(): Ad =
    Ad(1234).apply {
        url = "https://cdn.adplatform.example/media/sample-ad.jpg"
        action = "https://www.adplatform.example/link/sample?accountId=1000000"
        name = "Example Brand"
        logoUrl = "https://cdn.adplatform.example/media/sample-logo.jpg"
        blurb = "Get a 30 day Free Trial"
        siteDisplay = "brand.example"
        ctaText = "Shop Now"
    }
