/*
 * Each get() call runs the database build path. The Context taken from the wrapped provider's a
 * field must be non-null, and it goes into an AppDatabaseBuilderFactory that is passed with
 * AppDatabaseConfig.APP_DATABASE to n2.h_2.a.
 */
package app.session;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseProvider implements id.b_2 {
      public final id.c_2 appContextProvider;

      public AppDatabaseProvider(id.c_2 context) {
            this.appContextProvider = context;
      }

      @Override
      public Object get() {
            Context context = (Context) this.appContextProvider.a;
            Intrinsics.checkNotNullParameter(context, "appContext");
            k2.a_2 dbType = new k2.a_2<>(AppDatabaseConfig.APP_DATABASE);
            return n2.h_2.a(dbType, new AppDatabaseBuilderFactory(context));
      }
}
