package se.dorvivia.bandbond.ui.main.gallery

/**
 * Argument keys. Each string must differ from every other key.
 */
const val ARG_KEY_PROFILE_TYPE = "profile-type"
const val ARG_KEY_RETURN_MEDIA_MODEL = "return-media"

// Make sure another key is not used, just make it unique (add some number to the end)
const val ARG_KEY_IMG_NUMBER = "img-number"
const val ARG_KEY_NEW_POST = "new-post"
const val ARG_KEY_IMAGE_ONLY = "image-only"
