package se.dorvivia.bandbond.data.source.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * profiles holds the ProfileEntity rows whose parentId equals this id, and is empty when
 * none match.
 */
data class PersonalProfileWithProfiles(
    @Embedded var personalProfile: PersonalProfileEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val profiles: List<ProfileEntity> = emptyList()
)
