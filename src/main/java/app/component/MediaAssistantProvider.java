/*
 * Kotlin Function0 that resolves the application's lazily injected MediaAssistant on each call.
 */
package app.component;

import app.assistant.MediaAssistant;

import com.valnodex.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MediaAssistantProvider implements Function0 {
    public final BaseApplication application;

    public MediaAssistantProvider(BaseApplication baseApplication) {
        super();
        this.application = baseApplication;
    }

    @Override
    public final Object invoke() {
        dagger.Lazy<MediaAssistant> provider = this.application.mediaAssistant;
        // A null field means the application has not been injected yet; the throw call never
        // returns, so the null return is never reached.
        if (provider != null) {
            Object obj = provider.get();
            // A null result from get() fails here with a NullPointerException.
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            return (MediaAssistant) obj;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaAssistantFunctions");
            return null;
        }
    }
}
