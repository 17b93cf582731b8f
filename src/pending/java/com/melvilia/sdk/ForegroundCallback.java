/*
 * One-argument function object whose constructor fixes kind at 0. With that kind, it passes a
 * BeaconCore to the lifecycle callback's enterForeground and returns the result. Any other kind
 * returns the argument unchanged.
 */
package com.melvilia.sdk;

import com.melvilia.sdk.internal.BeaconCore;

import kotlin.jvm.functions.Function1;

public final class ForegroundCallback implements Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;

    public ForegroundCallback() {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return Beacon$registerLifecycleCallbacks$1.enterForeground((BeaconCore) argument);
            default:
                return argument;
        }
    }
}
