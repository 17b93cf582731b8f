package app.measurement;

import com.google.android.gms.internal.measurement.lc_2;

import java.util.List;

public final class LongFlagSupplier implements AppModule {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        // Touches the flag registry so that it is initialized first.
        List flags = AppModuleDefaults.flags;
        return lc_2.l.get().s0();
    }
}
