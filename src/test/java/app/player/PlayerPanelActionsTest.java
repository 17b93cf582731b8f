/*
 * Runs the whole path in one test. A local SparseServer holds one account, a real sign-in through
 * AuthActivity yields the intent that launches MainActivity, and a PlaybackService's binder is
 * registered with Robolectric so the activity's bind reaches it. Each later step waits in a
 * bounded polling loop that advances the main looper and sleeps, because server replies and
 * downloads finish on other threads. startServer must run before sign-in, and stopServer destroys
 * the service before stopping the server.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.media3.session.MediaLibraryService;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.MultiInstanceInvalidationService;

import com.valnodex.BaseApplication;
import com.valnodex.R;
import com.valnodex.data.local.AppDatabase;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.local.models.song.SongDownloadInfo;
import com.valnodex.player.PlaybackService;
import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;
import app.download.viewmodel.LoadDownloadListCoroutineKt;
import com.valnodex.ui.views.download.DownloadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import app.component.AppComponent;
import dagger.hilt.android.EntryPointAccessors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import screentime.AnalyticsEvent;
import stubserver.SparseServer;

/**
 * The player panel's other buttons, from MainActivity with a song playing: the like button likes
 * the song on the server and a second press unlikes it (the icon and the local liked songs follow);
 * the download button downloads it (the file is written and the song is
 * marked downloaded through MainViewModel's Fetch relay) and the downloads screen, listening in
 * downloadRepository.fetchListeners, gets the download's completion and drops its row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlayerPanelActionsTest {
    /**
     * Started fresh for each test. The test also reads the likes it records and sets its
     * audioGate.
     */
    private SparseServer server;
    /**
     * Stays null until the test builds the service, and stopServer only destroys it when set.
     */
    private ServiceController<PlaybackService> serviceController;

    @Before
    public void startServer() throws Exception {
        server = new SparseServer().start();
        server.addAccount("demo@example.com", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        // Points the app's requests at the local server. commit() stores the address
        // synchronously, so sign-in already uses it.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.baseUrl()).commit();
        // Any bind to Room's MultiInstanceInvalidationService is refused under Robolectric.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MultiInstanceInvalidationService.class));
    }

    @After
    public void stopServer() {
        // media3 keeps sessions in a process-wide map: the next test's service needs this one gone.
        if (serviceController != null) serviceController.destroy();
        server.stop();
    }

    /**
     * Fills and submits the real AuthActivity form and returns the intent it starts. The test
     * launches MainActivity with that intent, as the app would.
     */
    private Intent signIn() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.buttonSignIn).performClick();
        // Idling lets the first button's click show the form before its fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View form = auth.findViewById(R.id.email_input).getRootView();
        ((EditText) form.findViewById(R.id.email_input)).setText("demo@example.com");
        ((EditText) form.findViewById(R.id.password_input)).setText("demo1234");
        form.findViewById(R.id.sign_in_button).performClick();
        Intent started = null;
        // Waits up to 100 rounds of 50 ms, about five seconds, for the server's sign-in reply. The
        // loop stops at the first started activity.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(auth).getNextStartedActivity();
        }
        assertNotNull("MainActivity started after sign-in", started);
        return started;
    }

    /**
     * One wait step: runs main-looper tasks due within 50 ms of looper time, then sleeps 20 ms of
     * real time so background threads can progress.
     */
    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /**
     * Calls a suspending DAO method from Java. runBlocking's coroutine supplies the Continuation
     * that dao passes on, and the test thread blocks until the value returns.
     */
    private static <T> T query(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> dao) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.invoke(continuation));
    }

    @Test
    public void likeAndDownloadButtonsActOnThePlayingSong() throws Exception {
        Intent start = signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The service is only created. onBind with the media library service action yields the
        // binder that Robolectric then hands to MainActivity's bindService for this component.
        serviceController = Robolectric.buildService(PlaybackService.class).create();
        IBinder binder = serviceController.get().onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class), binder);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // playbackManager stays null until the connection to the service is made, so this waits up
        // to 100 steps.
        for (int i = 0; i < 100 && main.playbackManager == null; i++) step();
        Song song = new Song("s1", "ar1", "al1", "", "", 30_000L, "Morning Light", "Artist", "", 0, 0);
        main.getMainViewModel().playSongs(Collections.singletonList(song), 0, AnalyticsEvent.EMPTY, false);
        // The panel title showing the song is the sign that playSongs reached the player panel.
        for (int i = 0; i < 100 && !"Morning Light".contentEquals(main.getBinding().playerUi.playerTitle.getText()); i++) step();
        assertEquals("Morning Light", main.getBinding().playerUi.playerTitle.getText().toString());

        // The like button likes the playing song on the server.
        main.getBinding().playerUi.playerLike.performClick();
        // server.library returns the account's likes list, and the loop ends as soon as it is
        // nonempty.
        for (int i = 0; i < 100 && server.library("demo@example.com", "likes").isEmpty(); i++) step();
        assertEquals(Collections.singletonList("s1"), server.library("demo@example.com", "likes"));
        // The app's database, taken from the Hilt entry point.
        AppDatabase database = EntryPointAccessors.fromApplication(app, AppComponent.class).appDatabaseProvider.get();
        // Drawables have no useful equality, so the icon is compared by the resource id its shadow
        // records it was created from.
        for (int i = 0; i < 100 && shadowOf(main.getBinding().playerUi.playerLike.getDrawable()).getCreatedFromResId() != R.drawable.ic_liked_item; i++) step();
        assertEquals(R.drawable.ic_liked_item, shadowOf(main.getBinding().playerUi.playerLike.getDrawable()).getCreatedFromResId());
        assertTrue(query(c -> database.likedSongsDao().isSongExist("s1", c)));
        // Like is a toggle on the server: a second press unlikes, here and there.
        main.getBinding().playerUi.playerLike.performClick();
        for (int i = 0; i < 100 && shadowOf(main.getBinding().playerUi.playerLike.getDrawable()).getCreatedFromResId() != R.drawable.playerlike; i++) step();
        // The server's likes get no separate wait. This check runs only once the icon has switched
        // back to playerlike.
        assertTrue(server.library("demo@example.com", "likes").isEmpty());
        assertEquals(false, query(c -> database.likedSongsDao().isSongExist("s1", c)));

        // The downloads screen is open (registered in fetchListeners) when the download starts.
        main.navController.navigate(R.id.downloadSongsFragment);
        // Idling lets the navigation take effect, so the NavHostFragment's primary fragment is the
        // DownloadFragment.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        DownloadFragment downloads = (DownloadFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(downloads);

        // Without the latch, the audio could finish downloading before the screen loads its row,
        // and the adapter count checks below would see nothing.
        server.audioGate = new java.util.concurrent.CountDownLatch(1);  // the transfer waits until the screen lists it
        main.getBinding().playerUi.addToLibrary.performClick();
        // The stop button must be visible right after the click, before any looper step.
        assertEquals(View.VISIBLE, main.getBinding().playerUi.stopDownload.getVisibility());
        boolean listed = false;
        for (int i = 0; i < 100 && !listed; i++) {
            step();
            // The download list table having a row for s1 is the sign that the download was
            // registered.
            listed = query(c -> database.downloadListDao().isDownloadExist("s1", c));
        }
        assertTrue("the download is listed", listed);
        // Calls loadDownloadList on the screen's view model, so its adapter reads the row just
        // listed.
        query(c -> LoadDownloadListCoroutineKt.loadDownloadList(downloads.getViewModel(), c));
        for (int i = 0; i < 100 && downloads.downloadsAdapter.getItemCount() != 1; i++) step();
        assertEquals("the screen showed the download", 1, downloads.downloadsAdapter.getItemCount());
        // Releases the held transfer, so the file can finish downloading.
        server.audioGate.countDown();
        SongDownloadInfo info = null;
        // Waits up to 400 steps and ends only when the info exists, is marked downloaded and the
        // adapter is empty. If the loop runs out with info still null, the assertions below fail.
        for (int i = 0; i < 400 && (info == null || !info.isDownloaded() || downloads.downloadsAdapter.getItemCount() > 0); i++) {
            step();
            info = query(c -> database.songDownloadInfoDao().getDownloadInfo("s1", c));
        }
        assertEquals("the screen dropped the finished download", 0, downloads.downloadsAdapter.getItemCount());
        assertTrue(info.isDownloaded());
        // The panel's download and stop buttons go: the song is on the device.
        assertEquals(View.GONE, main.getBinding().playerUi.stopDownload.getVisibility());
        assertEquals(View.GONE, main.getBinding().playerUi.addToLibrary.getVisibility());
        // The path stored in the download info must name an existing, nonempty file.
        File file = new File(info.getPath());
        assertTrue(file.exists() && file.length() > 0);
    }
}
