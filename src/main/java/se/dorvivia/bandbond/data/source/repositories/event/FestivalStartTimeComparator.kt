/*
 * Orders festival-with-schedule records by their festival's start time, ascending, for
 * chronological sorting.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.source.local.entities.FestivalWithSchedule

class FestivalStartTimeComparator : Comparator<FestivalWithSchedule> {
    override fun compare(first: FestivalWithSchedule, second: FestivalWithSchedule): Int {
        // compareValues puts a null start time before any non-null one and returns 0 for equal
        // times.
        return compareValues(first.festival.startTime, second.festival.startTime)
    }
}
