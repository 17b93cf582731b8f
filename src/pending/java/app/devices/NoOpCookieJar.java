package app.devices;

import java.util.List;

import pl.j;
import pl.t_2;
import wj.v_2;

public final class NoOpCookieJar implements j {
    public static final int CLASS_ID = 0;

    /**
     * Every url gets back the same shared value.
     */
    @Override // pl.j
    public final List b(t_2 url) {
        lk.k_2.e(url, "url");
        return v_2.k;
    }

    /**
     * The received cookie list is discarded and never stored.
     */
    @Override // pl.j
    public final void a(t_2 url, List list) {
        lk.k_2.e(url, "url");
    }
}
