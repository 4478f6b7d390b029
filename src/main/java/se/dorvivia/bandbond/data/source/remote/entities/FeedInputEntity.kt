/*
 * Holds offset and limit as strings declared var, so callers can change either after construction.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class FeedInputEntity(var offset: String, var limit: String)
