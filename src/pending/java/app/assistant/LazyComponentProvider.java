/*
 * Forwards a() to the i3.h_2.a_2 held in lazyProvider, which is built from createDatabase and read
 * through getValue on each call.
 */
package app.assistant;

import app.source.FactorySupplier;

public final class LazyComponentProvider implements i3.h_2.a_2 {
    public final vj.r_2 lazyProvider;

    public LazyComponentProvider(FactorySupplier createDatabase) {
        this.lazyProvider = vj.i_2.c(createDatabase);
    }

    @Override
    public final i3.h_2 a() {
        Object provider = ((i3.h_2.a_2) lazyProvider.getValue()).a();
        return (i3.h_2) provider;
    }
}
