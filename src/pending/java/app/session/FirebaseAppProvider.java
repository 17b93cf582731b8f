/*
 * Each get() casts the wrapped provider's a field to rb.e_2 and throws if it is null. It then
 * returns what FirebaseAppModule.provide builds from it.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAppProvider implements id.b_2 {
   public final id.c_2 firebaseAppProvider;

   public FirebaseAppProvider(id.c_2 firebaseAppProvider) {
      this.firebaseAppProvider = firebaseAppProvider;
   }

   @Override
   public Object get() {
      rb.e_2 firebaseApp = (rb.e_2) this.firebaseAppProvider.a;
      Intrinsics.checkNotNullParameter(firebaseApp, "firebaseApp");
      FirebaseAppModule.INSTANCE.getClass();
      return FirebaseAppModule.provide(firebaseApp);
   }
}
