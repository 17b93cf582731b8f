/*
 * Builds a FontPreviewProvider backed by an ActivityFontDao for the activity. It then passes the
 * activity's lifecycle scope, null as the second argument and a LoadFontPreviewsTask using that
 * provider to ja.a_2.f, and returns Unit.
 */
package app.mainactivity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.fonts.preview.FontPreviewProvider;
import com.valnodex.data.local.dao.ActivityFontDao;
import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleLaunchAction implements Function0 {
    public final MainActivity activity;

    public LifecycleLaunchAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity host = this.activity;
        FontPreviewProvider fontPreviewProvider = new FontPreviewProvider(new ActivityFontDao(host, 1));
        ja.a_2.f(LifecycleOwnerKt.getLifecycleScope(host), null, new LoadFontPreviewsTask(host, fontPreviewProvider, null), 3);
        return Unit.INSTANCE;
    }
}
