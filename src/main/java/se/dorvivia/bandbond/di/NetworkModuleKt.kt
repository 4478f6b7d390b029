/*
 * Holds cacheSize, 10485760 bytes (10 × 1024 × 1024), which NetworkModule.cache reads.
 */
@file:JvmName("NetworkModuleKt")

package se.dorvivia.bandbond.di

internal val cacheSize: Long = 10485760
