/*
 * A one-argument Kotlin function object that runs one of two callbacks chosen by kind, and both
 * return Unit. Kind 0 gives the captured string to the BeaconCore argument as its push token. Any
 * other kind stores the incoming string under "beacon_player_id" in the captured application's
 * preferences.
 */
package com.melvilia.sdk;

import com.melvilia.sdk.internal.BeaconCore;
import com.valnodex.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class PushTokenCallback implements Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Holds the push-token String for kind 0 and the BaseApplication for any other kind; the casts
     * in invoke rely on this pairing.
     */
    public final Object captured;

    public PushTokenCallback(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object target = this.captured;
        switch (kind) {
            case 0:
                ((BeaconCore) argument).setPushToken((String) target);
                return Unit.INSTANCE;
            default:
                BaseApplication baseApplication = (BaseApplication) target;
                String playerId = (String) argument;
                baseApplication.getAppPreference().prefs.edit().putString("beacon_player_id", playerId).apply();
                return Unit.INSTANCE;
        }
    }
}
