package com.melvilia.sdk.internal;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs work after a delay.
 */
public interface Scheduler {
    /**
     * Runs action after delayMillis; the implementation decides which thread runs it.
     */
    void schedule(long delayMillis, @NonNull Function0<Unit> action);

}
