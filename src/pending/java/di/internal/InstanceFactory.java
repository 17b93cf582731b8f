package di.internal;

/** A provider that always returns a single instance. */
public final class InstanceFactory<T> implements ScopedProvider<T>, hd.a_2<T> {
   public final T instance;

   public InstanceFactory(T instance) {
      this.instance = instance;
   }

   /** Returns a provider that always returns the given instance. */
   public static InstanceFactory of(Object instance) {
      // Rejecting null here means get() never returns null.
      if (instance == null)
         throw new NullPointerException("instance cannot be null");
      return new InstanceFactory(instance);
   }

   @Override public final T get() {
      return instance;
   }

}
