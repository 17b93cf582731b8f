package app.component;

import com.valnodex.BaseApplication;

/**
 * Application base that injects its own fields from the component held in componentHolder.
 */
public abstract class InjectingApplication extends r5.b_2 implements gj.c_2 {
    public final dj.d_2 componentHolder = new dj.d_2(new Object() {});

    public boolean injected = false;

    @Override
    public final Object e() {
        return componentHolder.e();
    }

    @Override
    public void onCreate() {
        // The flag makes injection run at most once per instance, even if onCreate is entered
        // again. Injection happens before super.onCreate() so injected fields are already set when
        // the parent's setup runs. The cast requires every concrete subclass to also be a
        // BaseApplication; otherwise onCreate throws ClassCastException.
        if (!injected) {
            injected = true;
           ((ApplicationInjector) componentHolder.e()).inject((BaseApplication) this);
        }
        super.onCreate();
    }
}
