/*
 * Tags an authentication outcome with a status, optional data and optional message, built through
 * the named factories rather than the constructor. The out variance lets a resource of a subtype
 * stand where one of its supertype is expected.
 */
package com.valnodex.network.auth

class AuthResource<out T>(
    val status: AuthStatus,
    val data: T?,
    val message: String?
) {
    enum class AuthStatus {
        REGISTERED,
        AUTHENTICATED,
        ERROR,
        LOADING,
        NOT_AUTHENTICATED,
        UN_AUTHORIZED,
        E500
    }

    companion object {
        @JvmStatic
        fun <T> registered(data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.REGISTERED, data, null)
        }

        @JvmStatic
        fun <T> authenticated(data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.AUTHENTICATED, data, null)
        }

        @JvmStatic
        fun <T> unauthorized(data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.UN_AUTHORIZED, data, null)
        }

        @JvmStatic
        fun <T> error(message: String?, data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.ERROR, data, message)
        }

        @JvmStatic
        fun <T> loading(data: T?): AuthResource<T> {
            return AuthResource(AuthStatus.LOADING, data, null)
        }

        /**
         * Server-error and logout results carry neither data nor message; among the factories,
         * error is the only one that sets a message.
         */
        @JvmStatic
        fun <T> e500(): AuthResource<T> {
            return AuthResource(AuthStatus.E500, null, null)
        }

        @JvmStatic
        fun <T> logout(): AuthResource<T> {
            // Logout maps to the NOT_AUTHENTICATED status, since no status has a logout name.
            return AuthResource(AuthStatus.NOT_AUTHENTICATED, null, null)
        }
    }
}
