package se.dorvivia.bandbond.ui.main.events

/**
 * Renaming this string breaks any sender or reader still using the old key.
 */
const val ARG_KEY_UPDATE_EVENT = "update-event"
const val FORCE_POST_UPDATE = "force"
