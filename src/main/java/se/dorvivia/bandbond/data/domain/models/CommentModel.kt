/*
 * Holds a comment with its author, editable text, likes and optional image or link.
 */
package se.dorvivia.bandbond.data.domain.models

import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

data class CommentModel(
    val id: Long,
    val author: ShallowProfileRemoteEntity,
    val isOwn: Boolean,
    var text: String,
    val created: String,
    val interaction: CommentInteractionModel,
    val image: String?,
    val link: LinkModel?,
    val children: List<CommentModel>?
)
