/*
 * Scheduler implementation that forwards each delayed action unchanged to Beacon.schedule.
 */
package com.melvilia.sdk;

import com.melvilia.sdk.internal.Scheduler;

import kotlin.jvm.functions.Function0;

public final class BeaconScheduler implements Scheduler {
    @Override
    public final void schedule(long delayMillis, Function0 action) {
        Beacon.schedule(delayMillis, action);
    }
}
