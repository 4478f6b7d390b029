package se.dorvivia.bandbond.data.source.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * schedule holds the ScheduleEventEntity rows whose parentId matches this festival's id, and is
 * empty when none match.
 */
class FestivalWithSchedule(
    @Embedded
    var festival: FestivalEventEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val schedule: List<ScheduleEventEntity> = emptyList()
)
