/*
 * Negative codes SignInViewModel can store in errorCode for failures it detects itself.
 */
package se.dorvivia.bandbond.ui.login.usersignin

const val ERROR_GOOGLE_LOGIN = -5
const val ERROR_INVALID_EMAIL = -1
const val ERROR_INVALID_PASSWORD = -3
const val ERROR_MISSING_INFO = -2
const val ERROR_UNKNOWN_NETWORK_ERROR = -4
