/*
 * Pairs non-null text with a non-null CreatePostTagModel as one immutable value.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.CreatePostTagModel

data class UpdatePostEntity(
        val tags: CreatePostTagModel,
        val text: String
)
