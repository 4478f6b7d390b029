/*
 * Follows the given bands through the profile repository, then bulk-saves all given events through
 * the events repository. A failure of either request is only logged, and the events save runs
 * whatever the follow result was. After a successful save, the view model's schedule is copied,
 * matching entries are flagged as saved, and the copy is assigned back after a null reset.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.BandFollowEntity
import se.dorvivia.bandbond.data.source.remote.entities.FollowRequestEntity

import timber.log.Timber

suspend fun festivalProfileAddOnBoardingItems(
    bandsToFollow: List<BandFollowEntity>, model: FestivalProfileViewModel, allEvents: List<EventModel>
) {
    Timber.d("follow bands:\n${bandsToFollow.map { it.id }}")

    val sendResult = model.profileRepo.follow(
        FollowRequestEntity(
            bandsToFollow, null, null
        )
    )
    when (sendResult) {
        is RepositoryResult.Fail -> {
            Timber.d("Failed to follow bands: ${sendResult.code} ${sendResult.errorMessage}")
        }
        is RepositoryResult.Success -> {
            Timber.d("Success follow bands")
        }
    }

    // Runs even when the follow request above failed.
    val sendEventsResult = model.eventsRepo.saveEventsByBulk(allEvents)

    when (sendEventsResult) {
        is RepositoryResult.Fail -> {
            Timber.d("Failed to add events: ${sendEventsResult.code} ${sendEventsResult.errorMessage}")
        }
        is RepositoryResult.Success -> {
            val myEvents: MutableList<ShallowEventModel> = mutableListOf()

            // With no schedule loaded, nothing is flagged or reassigned.
            model.schedule?.let {
                // The copy holds the same event objects, so setting saved also changes the entries
                // of the list the schedule held.
                myEvents.addAll(it)

                // For example, events with ids 3 and 7 flag only schedule entries whose id is 3 or
                // 7.
                val eventsAdded = allEvents.map { event -> event.id }.toMutableSet()

                for (event in myEvents) {
                    if (eventsAdded.contains(event.id)) {
                        event.saved = true
                    }
                }

                //reset
                model.schedule = null

                //set again
                model.schedule = myEvents
            }
        }
    }
}
