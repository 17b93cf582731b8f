/*
 * Supplies a flag value read through lc_2 after touching the flag registry, and also holds an
 * easing helper for animations.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.lc_2;

import java.util.List;

public final class DoubleFlagSupplier implements AppModule {
    public static final DoubleFlagSupplier INSTANCE = new DoubleFlagSupplier();

    /** Cubic ease-in-out curve starting at zero. */
    public static float easeInOutCubic(float time, float change, float duration) {
        // Example with change 10 and duration 2: time 0.5 gives progress 0.5 and 0.625. Time 1
        // takes the second branch and gives 5. Time 2 gives exactly 10.
        float halfChange = change / 2.0f;
        float progress = time / (duration / 2.0f);
        if (progress < 1.0f) {
            return (halfChange * progress * progress * progress) + 0.0f;
        }
        float shifted = progress - 2.0f;
        return (halfChange * ((shifted * shifted * shifted) + 2.0f)) + 0.0f;
    }

    @Override
    public Object get() {
        // Touches the flag registry so that it is initialized first.
        List flags = AppModuleDefaults.flags;
        return lc_2.l.get().q();
    }
}
