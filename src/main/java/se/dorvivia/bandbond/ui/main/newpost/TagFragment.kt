package se.dorvivia.bandbond.ui.main.newpost

/**
 * KEY_UPDATE_BANDS has the same value, "bands", as the navigation argument key.
 */
const val KEY_UPDATE_BANDS = "bands"
const val KEY_UPDATE_EVENTS = "events"
const val KEY_UPDATE_EVENT_MODEL = "event-model"
