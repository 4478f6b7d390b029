package se.dorvivia.bandbond.ui.utils.dialogs

/**
 * Other screens must use this exact string to match it.
 */
const val KEY_UPDATE_POST = "post-update"
