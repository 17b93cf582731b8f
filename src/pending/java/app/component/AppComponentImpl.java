package app.component;

import app.profile.support.MyLibraryInjector;

import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.my_library.MyLibraryActivity;

import kb.e0_2;
import kb.h1_2;

/**
 * Injects activities and builds the view model factory data from the shared AppComponent.
 */
public final class AppComponentImpl
extends BaseComponent {
    public final AppComponentImpl self = this;
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;

    public AppComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
        super();
        this.appComponent = appComponent;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final cj.a_2.c_2 a() {
        // Keys of the view models that the factory of this activity may create
        kb.k_2.b(26, "expectedSize");
        e0_2.a_2 builder = new e0_2.a_2<>(26);
        Boolean enabled = Boolean.TRUE;
        builder.d("tg.d0", enabled);
        builder.d("ug.q", enabled);
        builder.d("fh.c", enabled);
        builder.d("hg.i", enabled);
        builder.d("wg.k", enabled);
        builder.d("gh.j", enabled);
        builder.d("kh.o", enabled);
        builder.d("mg.i0", enabled);
        builder.d("cg.m", enabled);
        builder.d("eg.e1", enabled);
        builder.d("pg.x", enabled);
        builder.d("xg.z", enabled);
        builder.d("ah.w", enabled);
        builder.d("zg.x", enabled);
        builder.d("vg.m0", enabled);
        builder.d("ch.f0", enabled);
        builder.d("dg.k", enabled);
        builder.d("qg.u0", enabled);
        builder.d("mh.j", enabled);
        builder.d("sg.k", enabled);
        builder.d("jg.b0", enabled);
        builder.d("kg.y", enabled);
        builder.d("lg.w", enabled);
        builder.d("ng.b0", enabled);
        builder.d("og.t", enabled);
        builder.d("gg.m0", enabled);
        // Each key maps to TRUE, so the result works as a set of enabled keys.
        h1_2 keys = builder.a(true);
        hj.c_2 keySet = new hj.c_2<>(keys);
        // Each call builds a new holder over the same app and activity components.
        DependencyHolder holder = new DependencyHolder(appComponent, activityComponent);
        return new cj.a_2.c_2(keySet, holder);
    }

    @Override
    public final void injectAuthActivity(AuthActivity activity) {
        // AuthActivity receives only preferences.
        activity.preferences = appComponent.preferencesProvider.get();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        // Each field is read from its own provider at injection time.
        AppComponent appComponent = this.appComponent;
        activity.player = appComponent.playerProvider.get();
        activity.downloadManager = appComponent.downloadManagerProvider.get();
        activity.billing = appComponent.billingProvider.get();
        activity.analytics = appComponent.analyticsProvider.get();
        activity.preferences = appComponent.preferencesProvider.get();
        activity.themeManager = appComponent.themeManagerProvider.get();
        activity.networkMonitor = appComponent.networkMonitorProvider.get();
        activity.adsManager = appComponent.adsManagerProvider.get();
    }

    @Override
    public final SubcomponentHolder d() {
        ActivityComponentImpl activityComponent = this.activityComponent;
        AppComponentImpl self = this.self;
        AppComponent appComponent = this.appComponent;
        // Passes the self reference so the holder points back at this component.
        return new SubcomponentHolder(appComponent, activityComponent, self);
    }

    @Override
    public final void injectMyLibraryActivity(MyLibraryActivity activity) {
        AppComponent appComponent = this.appComponent;
        // MyLibraryActivity receives the same eight dependencies as MainActivity, set through
        // static injector helpers.
        MyLibraryInjector.injectPreferences(activity, appComponent.preferencesProvider.get());
        MyLibraryInjector.injectPlayer(activity, appComponent.playerProvider.get());
        MyLibraryInjector.injectNetworkMonitor(activity, appComponent.networkMonitorProvider.get());
        MyLibraryInjector.injectBilling(activity, appComponent.billingProvider.get());
        MyLibraryInjector.injectAnalytics(activity, appComponent.analyticsProvider.get());
        MyLibraryInjector.injectThemeManager(activity, appComponent.themeManagerProvider.get());
        MyLibraryInjector.injectDownloadManager(activity, appComponent.downloadManagerProvider.get());
        MyLibraryInjector.injectAdsManager(activity, appComponent.adsManagerProvider.get());
    }
}
