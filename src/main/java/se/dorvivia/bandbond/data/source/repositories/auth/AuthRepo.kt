/*
 * Declares the authentication contract: anonymous, email, Facebook and Google sign-in, email
 * availability checks, password reset, logout, and reading and renewing tokens, each reporting
 * through a RepositoryResult with an untyped payload.
 */
package se.dorvivia.bandbond.data.source.repositories.auth

import se.dorvivia.bandbond.data.source.RepositoryResult

interface AuthRepo {
    suspend fun createAnonUser(): RepositoryResult<Any?>

    suspend fun loginWithEmailAndPassword(email: String, password: String): RepositoryResult<Any?>

    suspend fun checkEmailIsAvailable(email: String): RepositoryResult<Any?>

    suspend fun resetPassword(email: String): RepositoryResult<Any?>

    suspend fun logout(): RepositoryResult<Any?>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun getJwtTokenData(): RepositoryResult<Any?>

    /**
     * Like getJwtTokenData, it does not suspend, so callers outside a coroutine can read it.
     */
    fun getRefreshTokenData(): RepositoryResult<Any?>

    suspend fun loginWithFacebook(token: String): RepositoryResult<Any?>

    suspend fun loginWithGoogle(token: String): RepositoryResult<Any?>

    suspend fun renewJwtToken(): RepositoryResult<Any?>
}
