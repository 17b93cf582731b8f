/*
 * Looks up a Hilt entry point of the requested class from the Application behind any Context. When
 * the application context is not itself an Application, it unwraps ContextWrapper layers to find
 * one.
 */
package app.musicvideo.ui;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import dagger.hilt.EntryPoints;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationResolver {
    public static final Object resolveEntryPoint(Context context, Class cls) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Application application = null;
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            Context context2 = applicationContext;
            // Walks base contexts until one is an Application. If the chain reaches a context that
            // is not a ContextWrapper, it throws IllegalStateException naming the starting
            // application context.
            while (true) {
                if (!(context2 instanceof ContextWrapper)) {
                    throw new IllegalStateException(("Could not find an Application in the given context: " + applicationContext).toString());
                }
                context2 = ((ContextWrapper) context2).getBaseContext();
                if (context2 instanceof Application) {
                    application = (Application) context2;
                    break;
                }
            }
        }
        // application is non-null here, because every path that leaves the branch or loop without
        // throwing has set it.
        return EntryPoints.get(application, cls);
    }
}
