/*
 * Zero-argument callback whose behavior depends on the constructor's int. Type 0 resolves the
 * analytics event for a DeepSearchAllResultFragment. Any other type reloads downloads on a
 * DownloadsViewModel and returns Unit.
 */
package app.search.allresult;

import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment;

import app.download.viewmodel.DownloadsViewModel;

import kk.Function0;

import screentime.AnalyticsEvent;

import screentime.AnalyticsLogger;

import vj.Unit;

public final class ResolverCallback implements Function0 {
    public final int type;
    public final Object target;

    public ResolverCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                AnalyticsEvent event = AnalyticsLogger.fromFragment((DeepSearchAllResultFragment) target);
                // When the fragment yields no event, the result is replaced by the event built
                // with AnalyticsEvent.Companion.from from an empty string.
                if (event == null) {
                    AnalyticsEvent defaultEvent = AnalyticsEvent.DEFAULT;
                    event = AnalyticsEvent.Companion.from("");
                }
                return event;
            }
            default:
                ((DownloadsViewModel) target).loadDownloads();
                return Unit.INSTANCE;
        }
    }
}
