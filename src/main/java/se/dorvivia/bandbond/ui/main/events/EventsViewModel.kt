/*
 * Holds an injected EventsRepo and exposes it publicly, with no behavior of its own.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo

class EventsViewModel @Inject constructor(val eventsRepo: EventsRepo) : ViewModel()
