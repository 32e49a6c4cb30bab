package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A [Qualifier] to inject [RowCategoryListProvider] instance to Content Browse
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentBrowseRowCategoryListProviderQualifier
