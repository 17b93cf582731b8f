/*
 * On each remote notification callback, builds a g1_2 from the event's notification, sets its a to
 * o0_2.H and passes it back through the event.
 */
package com.valnodex.utils;

import android.content.Context;

import com.onesignal.g1_2;
import com.onesignal.h1_2;
import com.onesignal.n1_2;
import com.onesignal.p2_2;

import f1.o0_2;

import java.util.Objects;

public class OneSignalNotificationServiceExtension implements p2_2.q {

   @Override
    public void remoteNotificationReceived(Context context, n1_2 notificationReceivedEvent) {
        h1_2 notification = notificationReceivedEvent.d;
        // Throws NullPointerException before building anything if the event holds no notification.
        Objects.requireNonNull(notification);
        g1_2 modNoti = new g1_2(notification);
        modNoti.a = o0_2.H;

        notificationReceivedEvent.a(modNoti);
    }

}
