/*
 * Holds an email plus three nullable flags for Facebook, Apple and Google.
 */
package se.dorvivia.bandbond.data.domain.models

data class AuthModel(
    val email: String?,
    val facebook: Boolean?,
    val apple: Boolean?,
    val google: Boolean?
)
