/*
 * No-argument function object that returns whatever Beacon.createMainHandler creates.
 */
package com.melvilia.sdk;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory implements Function0 {
    @Override
    public final Object invoke() {
        return Beacon.createMainHandler();
    }
}
