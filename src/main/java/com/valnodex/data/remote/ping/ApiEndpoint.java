/*
 * Lists two API endpoints, each constant holding the base URL string it was declared with;
 * getEntries returns an EnumEntries list of the constants, built once from values() when the enum
 * loads.
 */
package com.valnodex.data.remote.ping;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiEndpoint {
    PRIMARY("https://api.example"),
    FALLBACK("https://api-backup.example");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String baseUrl;

    private ApiEndpoint(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static EnumEntries<ApiEndpoint> getEntries() {
        return $ENTRIES;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
