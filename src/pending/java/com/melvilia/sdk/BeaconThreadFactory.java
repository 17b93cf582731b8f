/*
 * ThreadFactory that has Beacon.newThread create the thread for every runnable it receives.
 */
package com.melvilia.sdk;

import java.util.concurrent.ThreadFactory;

public final class BeaconThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return Beacon.newThread(runnable);
    }
}
