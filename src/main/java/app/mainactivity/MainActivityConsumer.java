/*
 * Callback contract that receives the MainActivity instance to act on.
 */
package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

public interface MainActivityConsumer {
    void accept(MainActivity activity);
}
