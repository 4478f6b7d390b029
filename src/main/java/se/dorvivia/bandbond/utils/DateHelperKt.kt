/*
 * Holds the shared timestamp pattern that DateHelper uses to parse and format.
 */
@file:JvmName("DateHelperKt")

package se.dorvivia.bandbond.utils

const val TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
