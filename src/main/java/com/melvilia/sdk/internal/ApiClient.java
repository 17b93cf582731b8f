package com.melvilia.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

/**
 * Interacts with Beacon's REST API (players and notifications). Owns paths,
 * body shaping, and response parsing; knows nothing about storage, timing, or
 * threads. Blocking calls - call off the main thread.
 */
public final class ApiClient {
    @NonNull
    private final String baseUrl;
    @NonNull
    private final String appId;
    @NonNull
    private final HttpTransport transport;

    public ApiClient(@NonNull String baseUrl, @NonNull String appId, @NonNull HttpTransport transport) {
        // Trim trailing slashes so paths can be joined with a single "/".
        int end = baseUrl.length();
        while (end > 0 && baseUrl.charAt(end - 1) == '/') {
            end--;
        }
        this.baseUrl = baseUrl.substring(0, end);
        this.appId = appId;
        this.transport = transport;
    }

    /** Registers the device's player, or updates it if it has an ID. Returns the player ID. */
    @NonNull
    public String register(@NonNull DeviceRegistration body)
            throws ApiError.Http, ApiError.InvalidResponse, ApiError.Network {
        // A known id means an update in place with PUT. The response is not parsed and the same id
        // is returned.
        String existingId = body.getPlayerId();
        if (existingId != null) {
            send("PUT", "api/v1/players/" + existingId, body.toJson());
            return existingId;
        }
        // New players are created with POST, and the reply must be JSON with a non-empty "id".
        String responseBody = send("POST", "api/v1/players", body.toJson());
        try {
            JSONObject payload = new JSONObject(responseBody);
            String id = payload.getString("id");
            if (id == null || id.length() <= 0)
                throw new ApiError.InvalidResponse();
            return id;
        } catch (JSONException e) {
            // Malformed JSON or a missing "id" both become InvalidResponse, which isRetryable
            // treats as retryable.
            throw new ApiError.InvalidResponse();
        }
    }

    /** Report that a notification was tapped. */
    public void reportOpen(@NonNull String notificationId,
            @NonNull String playerId,
            long openedAtMillis)
            throws ApiError.Http, ApiError.Network {
        try {
            // opened_at is sent in whole seconds, truncated: 12999 ms becomes 12.
            JSONObject json = new JSONObject()
                    .put("app_id", appId)
                    .put("player_id", playerId)
                    .put("opened", true)
                    .put("opened_at", openedAtMillis / 1000);

            send("PUT", "api/v1/notifications/" + notificationId, json);
        } catch (JSONException e) {
            // A JSONException is passed on unchecked instead of being wrapped in an ApiError.
            throw rethrow(e);
        }
    }

    /** Sends a request and returns the body of a 2xx response. */
    private String send(String method, String path, JSONObject body)
            throws ApiError.Http, ApiError.Network {
        HttpResponse response;
        try {
            // Only transport failures become Network. Any status code, including an error one,
            // comes back as a response.
            response = transport.send(method, baseUrl + "/" + path, body.toString());
        } catch (IOException e) {
            throw new ApiError.Network(e);
        }
        int status = response.getStatus();
        // Only 200-299 counts as success. Everything else, redirects included, becomes Http with
        // the server's message if one can be parsed.
        if (200 <= status && status < 300) {
            return response.getBody();
        } else {
            throw new ApiError.Http(response.getStatus(), Companion.errorMessage(response.getBody()));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape. The return type exists only so
        // callers can write "throw rethrow(e)".
        throw (T) thrown;
    }

    // Server error message for an app id it does not know.
    @NonNull
    public static final String UNKNOWN_APP_MESSAGE = "app_id not found";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Pulls the "errors" array, joined with "; ", or the "error" object's
         * message out of a response body, if present.
         **/
        @Nullable
        public final String errorMessage(@NonNull String body) {
            try {
                JSONObject json = new JSONObject(body);

                // The "errors" array wins over the "error" object when both are present.
                JSONArray errors = json.optJSONArray("errors");
                if (errors != null) {
                    String joined = CollectionsKt.joinToString(RangesKt.until(0, errors.length()), "; ", "", "", -1, "...",
                            (Function1<Integer, CharSequence>) i -> errors.optString(i));
                    if (joined != null) {
                        return joined;
                    }
                }

                JSONObject error = json.optJSONObject("error");
                // optString gives "" when "message" is absent, so an error object without a
                // message yields an empty string, not null.
                return error != null ? error.optString("message") : null;

            } catch (JSONException e) {
                // A body that is not JSON, such as an HTML error page, yields no message instead
                // of failing the request.
                return null;
            }
        }
    }
}
