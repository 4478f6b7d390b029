/*
 * Builds an ActivityKey from an activity, replacing a null appUrl with empty text.
 */
@file:JvmName("ActivityModelKt")

package se.dorvivia.bandbond.data.domain.models

fun ActivityModel.toKey(): ActivityKey = ActivityKey(action, appUrl ?: "")
