package se.dorvivia.bandbond.data.source.repositories.personalprofile

/**
 * Changing either string stops lookups from finding values written under the old key.
 */
const val KEY_CELLULAR_AUTO_PLAY = "cell-auto-play"

const val KEY_NEVER_AUTO_PLAY = "auto-play"
