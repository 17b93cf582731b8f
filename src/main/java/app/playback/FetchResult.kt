/*
 * The outcomes of a stream-link fetch, as StreamUrlManager.resolve reads them: links with an
 * optional expiry, a server message, or a network or license failure. The two classes compare by
 * value and the two objects by type.
 */
package app.playback

sealed class FetchResult {

    class FetchSuccess(@JvmField val links: Map<String, String>, @JvmField val expiresAt: Long?) : FetchResult() {
        override fun equals(other: Any?): Boolean =
            this === other || (other is FetchSuccess && links == other.links && expiresAt == other.expiresAt)

        /**
         * Mixes the links' hash with the expiry's, a null expiry counting as 0, so equal results
         * hash alike.
         */
        override fun hashCode(): Int = links.hashCode() * 31 + (expiresAt?.hashCode() ?: 0)

        override fun toString(): String = "Success(links=$links, expiresAt=$expiresAt)"
    }

    class FetchError(@JvmField val message: String?) : FetchResult() {
        override fun equals(other: Any?): Boolean =
            this === other || (other is FetchError && message == other.message)

        override fun hashCode(): Int = message?.hashCode() ?: 0

        override fun toString(): String = "Error(message=$message)"
    }

    object NetworkFailure : FetchResult() {
        /**
         * Matches any NetworkFailure instance, not only this one.
         */
        override fun equals(other: Any?): Boolean = other is NetworkFailure

        override fun hashCode(): Int = -1720960940

        override fun toString(): String = "Network"
    }

    object LicenseFailure : FetchResult() {
        override fun equals(other: Any?): Boolean = other is LicenseFailure

        override fun hashCode(): Int = 897278567

        override fun toString(): String = "License"
    }
}
