package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Link preview request entity
 * @property url link to fetch the preview data for
 */
data class LinkRequest(val url: String?)
