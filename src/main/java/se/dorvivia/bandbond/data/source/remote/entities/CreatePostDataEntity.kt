/*
 * Bundles post tags, text and type, with an optional link, into one object.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.CreatePostTagModel
import se.dorvivia.bandbond.data.domain.models.LinkModel

data class CreatePostDataEntity(val tags: CreatePostTagModel, val text: String, val type: String, val link: LinkModel?)
