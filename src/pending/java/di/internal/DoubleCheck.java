package di.internal;

/** Caching provider that ensures its delegate is invoked at most once. */
public final class DoubleCheck<T> implements kj.a_2<T>, hd.a_2<T> {
   public static final Object UNINITIALIZED = new Object();

   public volatile kj.a_2<T> delegate;
   public volatile Object value = UNINITIALIZED;

   public DoubleCheck(kj.a_2<T> delegate) {
      this.delegate = delegate;
   }

   /** Returns a provider that caches the value from the given delegate provider. */
   public static kj.a_2 of(ScopedProvider delegate) {
      // Wrapping an existing DoubleCheck again would only add a second lock and cache, so it is
      // returned as is.
      if ((Object) delegate instanceof DoubleCheck) return delegate;
      return new DoubleCheck(delegate);
   }

   @Override public final T get() {
      Object result = value;
      // Checks the volatile field again under the lock, so when two threads race past the first
      // read only one of them calls the delegate.
      if (result == UNINITIALIZED) {
         synchronized (this) {
            result = value;
            if (result == UNINITIALIZED) {
               result = delegate.get();
               /* A re-entrant call to the delegate may already have stored a value; it has to be the same one. */
               Object currentInstance = value;
               if (currentInstance != UNINITIALIZED && currentInstance != result) {
                  throw new IllegalStateException("Scoped provider was invoked " + "recursively returning "
                     + "different results: " + currentInstance + " & " + result + ". This is likely due "
                     + "to a circular dependency.");
               }
               value = result;
               // Dropping the delegate after the value is stored lets it be collected; it is never
               // read again once the value is set.
               delegate = null;
            }
         }
      }
      return (T) result;
   }

}
