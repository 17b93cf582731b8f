/*
 * Function object that passes each Function0 callback to Beacon.postPlayerIdCall and returns its
 * result.
 */
package com.melvilia.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerIdCallbackPoster implements Function1 {
    @Override
    public final Object invoke(Object callback) {
        return Beacon.postPlayerIdCall((Function0) callback);
    }
}
