package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A [Qualifier] to get [AdsInfoProvider] instance for ContentDetail.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentDetailAdsInfoQualifier
