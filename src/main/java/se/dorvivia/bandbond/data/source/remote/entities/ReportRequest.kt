/*
 * Holds a report request whose reason string may be null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class ReportRequest(
    val reason: String?,
)
