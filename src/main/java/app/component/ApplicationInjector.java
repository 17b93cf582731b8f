/*
 * Contract with one method that injects dependencies into a BaseApplication.
 */
package app.component;

import com.valnodex.BaseApplication;

public interface ApplicationInjector {
    void inject(BaseApplication application);
}
