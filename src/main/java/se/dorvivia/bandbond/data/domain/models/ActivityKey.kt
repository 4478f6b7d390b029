/*
 * Holds an action and app URL; data-class equality compares both together.
 */
package se.dorvivia.bandbond.data.domain.models

data class ActivityKey(
    val action: String,
    val appUrl: String
)
