/*
 * Measures storage and saves the figures as longs in the app preferences. It records the free
 * space on the volume of the app's external files folder and the combined size of the public Music
 * and Movies folders. It also records the total APK size of packages whose activities answer a
 * MAIN/DEFAULT intent, and the size of the "arts" folder inside the app's files directory. The
 * optional callback runs only after all four values are written. Any exception is rethrown without
 * a checked wrapper, and in that case nothing is saved and the callback does not run.
 */
package app.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.valnodex.utils.AppPreference;
import com.valnodex.utils.helpers.StorageHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.List;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel$storeStorageInformation$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class StorageInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MainViewModel viewModel;
    // May be null, so a caller can just refresh the stored values with no notice when they are
    // done.
    public final Function0<Unit> onDone;

    public StorageInfoCoroutine(Context context, MainViewModel mainViewModel, Function0 function0, Continuation<? super StorageInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.viewModel = mainViewModel;
        this.onDone = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StorageInfoCoroutine(this.context, this.viewModel, this.onDone, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageInfoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            AppPreference appPreference = this.viewModel.getAppPreference();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // This is the free space on the partition that holds the app's external files folder,
            // in bytes, not the size of the folder itself.
            long length = new File(String.valueOf(this.context.getExternalFilesDir((String) null))).getFreeSpace();
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            Intrinsics.checkNotNull(externalStoragePublicDirectory);
            long musicSize = StorageHelper.folderSize(externalStoragePublicDirectory);
            File moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            Intrinsics.checkNotNull(moviesDirectory);
            // The Music and Movies sizes are added together and stored under one key,
            // downloads_size.
            long folderSize = StorageHelper.folderSize(moviesDirectory) + musicSize;
            PackageManager packageManager = this.context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.DEFAULT");
            // Flags 0 returns every activity that matches MAIN with category DEFAULT.
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
            long j = 0;
            // The APK size is added once for each matching activity entry, so a package listed
            // under two entries counts twice. A package that cannot be looked up throws
            // NameNotFoundException, and that exception stops the whole run.
            for (ResolveInfo it : queryIntentActivities) {
                j += new File(packageManager.getApplicationInfo(it.activityInfo.packageName, 0).publicSourceDir).length();
            }
            Context context2 = this.context;
            File filesDir2 = context2.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir2, "getFilesDir(...)");
            // The "/arts/" child is resolved against the files directory, which gives the arts
            // folder inside it.
            long folderSize2 = StorageHelper.folderSize(new File(filesDir2, "/arts/"));
            // Each value is written with its own editor and apply(), so the four writes are stored
            // asynchronously and one by one, not as a single commit.
            SharedPreferences.Editor editor = appPreference.prefs.edit();
            editor.putLong("free_space", length);
            editor.apply();
            SharedPreferences.Editor editor2 = appPreference.prefs.edit();
            editor2.putLong("downloads_size", folderSize);
            editor2.apply();
            SharedPreferences.Editor editor3 = appPreference.prefs.edit();
            editor3.putLong("apps_size", j);
            editor3.apply();
            SharedPreferences.Editor editor4 = appPreference.prefs.edit();
            editor4.putLong("covers_size", folderSize2);
            editor4.apply();
            Function0<Unit> function0 = this.onDone;
            // This runs on the coroutine's own dispatcher, after the four apply() calls have been
            // issued.
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged, so the coroutine fails
            // with the original exception.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions (e.g. from PackageManager) through without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
