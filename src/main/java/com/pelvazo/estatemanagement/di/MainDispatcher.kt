/*
 * Declares a qualifier annotation, kept in binary output, for tagging dependencies.
 */
package com.pelvazo.estatemanagement.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
