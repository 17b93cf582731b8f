/*
 * Coroutine body that deletes every URI queued in MainActivity.pendingUris through
 * MediaStoreHelper, using the activity's delete launcher. The list is cleared only after the whole
 * loop succeeds. Any exception, from one deletion or from an unset launcher, is printed, and the
 * list keeps all its entries, including those already handled.
 */
package app.mainactivity;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import app.media2.MediaStoreHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.valnodex.ui.views.activity_main.MainActivity;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainActivity$initResultLaunchers$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class PendingDeletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public PendingDeletionCoroutine(MainActivity mainActivity, Continuation<? super PendingDeletionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PendingDeletionCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingDeletionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainActivity mainActivity = this.activity;
        // This is the activity's own list, not a copy, so the clear below empties it for the
        // activity as well.
        ArrayList<Uri> pendingUris = mainActivity.pendingUris;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // The resolver and launcher are read again on each pass, so an empty list does no
            // lookups and goes straight to the clear.
            for (Uri uri : pendingUris) {
                ContentResolver contentResolver = mainActivity.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                ActivityResultLauncher permissionLauncher = mainActivity.deleteIntentSenderLauncher;
                // The launcher is a lateinit property, so reading it before it is set throws
                // UninitializedPropertyAccessException. The catch below takes that exception, and
                // the list is left uncleared.
                if (permissionLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteIntentSenderLauncher");
                    throw null;
                }
                MediaStoreHelper.deleteMediaFile(contentResolver, permissionLauncher, uri);
            }
            // This is reached only if no deletion threw. After a partial failure the next run
            // processes every queued URI again.
            pendingUris.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
