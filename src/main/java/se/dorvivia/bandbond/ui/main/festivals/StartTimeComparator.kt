/*
 * Sorts events by ascending startTime using compareValues, which puts a null before any value.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

class StartTimeComparator<T : ShallowEventModel> : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        return compareValues(first.startTime, second.startTime)
    }

}
