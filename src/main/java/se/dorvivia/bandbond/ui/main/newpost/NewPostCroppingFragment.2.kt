package se.dorvivia.bandbond.ui.main.newpost

/**
 * Key for the updated media. It must match wherever the result is put and read.
 */
const val ARG_RETURN_UPDATED_MEDIA = "updated-media"
