/*
 * Hilt qualifier that separates the download client binding from others.
 */
package org.bribevex.courseapp2.android.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier @Retention(AnnotationRetention.BINARY) annotation class DownloadClient
