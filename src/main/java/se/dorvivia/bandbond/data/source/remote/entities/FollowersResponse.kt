/*
 * Pairs the registered follower profiles with a plain count of anonymous followers; as a plain
 * class, it has no generated equals or copy.
 */
package se.dorvivia.bandbond.data.source.remote.entities

class FollowersResponse(
    val registered: List<ShallowProfileRemoteEntity>,
    val anonymousCount: Int
)
