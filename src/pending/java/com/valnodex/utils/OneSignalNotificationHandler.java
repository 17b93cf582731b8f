/*
 * Handles a remote notification callback from d2_2.o_2. When the event and its d field are both
 * present, it builds a fresh h1_2, copies fields b through A from the received i1_2, assigns a new
 * c_2 to a, and passes the result to event.a.
 */
package com.valnodex.utils;

import android.content.Context;

import com.onesignal.d2_2;
import com.onesignal.h1_2;
import com.onesignal.i1_2;
import com.onesignal.t1_2;

import f1.c_2;

public final class OneSignalNotificationHandler implements d2_2.o_2 {
    @Override
    public void remoteNotificationReceived(Context context, t1_2 event) {
        // A null event or a missing d returns early, so event.a is never called for that
        // notification.
        if (event == null) return;

        i1_2 notification = event.d;
        if (notification == null) return;

        // Values go into a new object, so this method leaves the received notification unchanged.
        h1_2 mutableNotification = new h1_2();
        mutableNotification.q = 1;

        // Copy other fields
        mutableNotification.b = notification.b;
        mutableNotification.c = notification.c;
        mutableNotification.d = notification.d;
        mutableNotification.e = notification.e;
        mutableNotification.f = notification.f;
        mutableNotification.g = notification.g;
        mutableNotification.h = notification.h;
        mutableNotification.i = notification.i;
        mutableNotification.j = notification.j;
        mutableNotification.k = notification.k;
        mutableNotification.l = notification.l;
        mutableNotification.m = notification.m;
        mutableNotification.n = notification.n;
        mutableNotification.o = notification.o;
        mutableNotification.p = notification.p;
        mutableNotification.q = notification.q;
        mutableNotification.r = notification.r;
        mutableNotification.s = notification.s;
        mutableNotification.t = notification.t;
        mutableNotification.u = notification.u;
        mutableNotification.v = notification.v;
        mutableNotification.w = notification.w;
        mutableNotification.x = notification.x;
        mutableNotification.y = notification.y;
        mutableNotification.z = notification.z;
        mutableNotification.A = notification.A;

        // a is not copied from notification; it always gets a new c_2.
        mutableNotification.a = new c_2();

        event.a(mutableNotification);
    }
}
