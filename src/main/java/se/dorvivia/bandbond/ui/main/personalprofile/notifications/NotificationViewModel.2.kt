package se.dorvivia.bandbond.ui.main.personalprofile.notifications

/**
 * Changing this string stops matches against anything already keyed by the old value.
 */
const val LOCAL_EVENT_REMINDER_KEY = "event-reminder"
