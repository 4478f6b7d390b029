/*
 * Wraps a single domain LinkModel under the field name link.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.LinkModel

data class LinkResponseModel(
        val link: LinkModel
)
