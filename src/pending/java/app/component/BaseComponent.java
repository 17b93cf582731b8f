package app.component;

import app.mainactivity.MainActivityConsumer;
import app.mylibrary.ActivityCallback;
import app.ui.player.PlayerInjector;

import auth.AuthActivityInjector;

import verification.VerificationMarker;

/**
 * Combines the injector and entry-point interfaces that AppComponentImpl must implement.
 */
public abstract class BaseComponent
implements AuthActivityInjector,
    MainActivityConsumer,
    PlayerInjector,
    VerificationMarker,
    ActivityCallback,
    cj.a_2.a_3,
    dj.e_2.a_2,
    gj.a_2 {
}
