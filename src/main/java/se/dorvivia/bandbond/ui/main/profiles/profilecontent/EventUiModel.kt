/*
 * Items for an event list: an event row, whose divider flag can be changed after creation, or a
 * separator with a label.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

sealed class EventUiModel {

    class ShallowEventUiModel(val event : ShallowEventModel, var hasDivider : Boolean = true) : EventUiModel()

    class ShallowEventUiSeparator(val label: String) : EventUiModel()

}
