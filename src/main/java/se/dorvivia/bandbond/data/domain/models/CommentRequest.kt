/*
 * Holds comment text with an optional link; parent stays null unless passed.
 */
package se.dorvivia.bandbond.data.domain.models

data class CommentRequest(

    val text: String,
    val link: LinkModel?,
    val parent: Long? = null

)
