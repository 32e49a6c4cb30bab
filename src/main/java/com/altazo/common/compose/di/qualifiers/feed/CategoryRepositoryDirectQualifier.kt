package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A [Qualifier] to inject direct [CategoryRepository] instances.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CategoryRepositoryDirectQualifier
