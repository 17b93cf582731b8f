package app.measurement;

import com.google.android.gms.internal.measurement.se_2;
import com.google.android.gms.internal.measurement.te_2;

import java.util.List;

public final class ServiceFlagSupplier implements AppModule {
    public static final ServiceFlagSupplier INSTANCE = new ServiceFlagSupplier();

    @Override
    public final Object get() {
        // Touches the flag registry so that it is initialized first.
        List flags = AppModuleDefaults.flags;
        return ((te_2) se_2.l.k.k).a();
    }
}
