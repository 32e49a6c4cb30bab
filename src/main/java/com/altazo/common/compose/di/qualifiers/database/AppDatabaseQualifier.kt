package com.altazo.common.compose.di.qualifiers.database

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A [Qualifier] to provide the default App Database instance.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppDatabaseQualifier
