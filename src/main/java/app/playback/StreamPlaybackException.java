package app.playback;

import java.io.IOException;

/**
 * Why a stream could not be opened; thrown while resolving a song's stream link and found again in
 * the player error's cause chain.
 */
public final class StreamPlaybackException extends IOException {

    public enum ErrorCategory { NETWORK, LICENSE, UNAVAILABLE }

    /** Null when the server refused with its own message. */
    public final ErrorCategory category;
    /** The server's message, shown to the user; null for the categories. */
    public final String userMessage;

    public StreamPlaybackException(ErrorCategory category, String userMessage) {
        // The message is the category name, e.g. "NETWORK", or else the server's text. With both
        // null it is null.
        super(category != null ? category.name() : userMessage);
        this.category = category;
        this.userMessage = userMessage;
    }
}
