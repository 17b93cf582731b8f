/*
 * Receives the navigation controller once it exists, stores it on MainActivity as navigator, then
 * has the activity handle the intent that launched it as an app link.
 */
package app.mainactivity;

import com.valnodex.ui.views.activity_main.MainActivity;

import kk.Function1;
import s5.NavController;
import vj.Unit;

public final class FetchDownloadHandler implements Function1 {
    public final MainActivity activity;

    public FetchDownloadHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The controller is stored before handleAppLink runs, so any link is handled only once a
        // controller has arrived. Each later call replaces the stored controller and handles the
        // current intent again.
        this.activity.navigator = (NavController) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.handleAppLink(mainActivity.getIntent());
        return Unit.INSTANCE;
    }
}
