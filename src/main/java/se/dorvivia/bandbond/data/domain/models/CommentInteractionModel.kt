/*
 * Holds a comment's like count and liked state; both fields are mutable.
 */
package se.dorvivia.bandbond.data.domain.models

data class CommentInteractionModel(
    var numLikes: Int,
    var isLiked: Boolean
)
