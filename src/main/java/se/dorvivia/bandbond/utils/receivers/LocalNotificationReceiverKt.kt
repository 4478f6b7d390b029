/*
 * Extra keys under which LocalNotificationReceiver reads a broadcast's title, body, image, link
 * and id.
 */
package se.dorvivia.bandbond.utils.receivers

const val titleExtra = "titleExtra"
const val bodyExtra = "bodyExtra"
const val imageExtra = "imageExtra"
const val appUrlExtra = "appUrlExtra"

const val intentIdExtra = "intentIdExtra"
