/*
 * Holds one flag's value with three possible sources: a caller override, the supplier, and a copy
 * cached for main-thread reads. A get on a worker thread refreshes the cached copy of every flag
 * in AppModuleDefaults.flags, then returns a fresh value from this flag's supplier. Main-thread
 * reads return only what the last refresh stored.
 */
package app.measurement;

import java.util.List;

import ui.library.artists.FieldInjectors;
import util.FieldInjector;

/** Flag value read from a supplier; on the main thread a cached copy is returned. */
public final class CachedFlag {
    /**
     * Shared by all instances; it guards every read and write of cachedValue made during a refresh
     * or a main-thread read.
     */
    public static final Object GLOBAL_LOCK = new Object();
    public final Object defaultValue;
    public volatile Object cachedValue = null;
    public final Object lock = new Object();
    public final AppModule supplier;
    public final String name;

    public CachedFlag(String name, Object defaultValue, AppModule supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object get(Object override) {
        Object cached;
        synchronized (this.lock) {
        }
        // A non-null override is returned before the injector is even checked.
        if (override != null) {
            return override;
        }
        if (FieldInjectors.injector == null) {
            return this.defaultValue;
        }
        // Example: after a worker refresh stored 5, a main-thread call returns 5. If that supplier
        // returned null or threw IllegalStateException, the call returns defaultValue instead.
        synchronized (GLOBAL_LOCK) {
            if (FieldInjector.isMainThread()) {
                cached = this.cachedValue;
                return cached == null ? this.defaultValue : cached;
            }
        }
        // Refreshes the cached values of all registered flags.
        try {
            // A SecurityException from any supplier ends the loop, and later flags keep their old
            // cached values.
            for (CachedFlag flag : (List<CachedFlag>) AppModuleDefaults.flags) {
                if (FieldInjector.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    AppModule flagSupplier = flag.supplier;
                    if (flagSupplier != null) {
                        value = flagSupplier.get();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (GLOBAL_LOCK) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }
        // This supplier is called again rather than reusing the value just cached for it.
        AppModule supplier = this.supplier;
        if (supplier != null) {
            try {
                return supplier.get();
            } catch (IllegalStateException | SecurityException ignored) {
            }
        }
        return this.defaultValue;
    }
}
