package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A [Qualifier] to inject [RowCategoryListProvider] instance to ContentDetail
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentDetailRowCategoryListProviderQualifier
