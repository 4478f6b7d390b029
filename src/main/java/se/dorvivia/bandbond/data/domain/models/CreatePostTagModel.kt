/*
 * Groups optional band and event id lists with an optional link.
 */
package se.dorvivia.bandbond.data.domain.models

data class CreatePostTagModel(
    val bands: List<Long>?,
    val events: List<Long>?,
    val linkModel: LinkModel?
) {




}
