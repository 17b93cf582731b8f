package app.measurement;

import com.google.android.gms.internal.measurement.lc_2;

import java.util.List;

public final class IntFlagSupplier implements AppModule {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        // Touches the flag registry so that it is initialized first.
        List flags = AppModuleDefaults.flags;
        return (int) lc_2.l.get().F();
    }
}
