package com.melvilia.sdk;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// The SDK's log levels, from silent to most verbose.
public enum BeaconLogLevel {
    /** Silence. */
    NONE,

    /** Failures. */
    ERROR,

    /** Unexpected problems the SDK works around. */
    WARNING,

    /** High-level lifecycle events. */
    INFO,

    /** Verbose diagnostics. */
    DEBUG;

    /**
     * Entries in declaration order, so the ordinal rises with verbosity from NONE to DEBUG.
     */
    private static final EnumEntries<BeaconLogLevel> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BeaconLogLevel> getEntries() {
        return entries;
    }
}
