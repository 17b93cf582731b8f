package com.valnodex.ui.views.activity_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.media3.common.MediaItem;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrics2.LyricsAdapter;
import app.repository.TestApp;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valnodex.BaseApplication;
import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.data.remote.Resource;
import com.valnodex.player.PlaybackService;
import com.valnodex.ui.views.activity_auth.AuthActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import screentime.AnalyticsEvent;

/**
 * A signed-in start: the account signs in from the launcher and MainActivity opens with its nav
 * host (main_navigation) in the content view; a song played from a list reaches PlaybackService
 * through MainActivity's media controller and the player panel shows; turning lyrics on in the
 * panel shows the song's lyrics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MainNavigationTest {
    @Rule
    public final TestApp testApp = new TestApp(false, true);

    /**
     * Every test's server holds the account that signIn uses.
     */
    @Before
    public void addAccount() {
        testApp.getServer().addAccount("demo@example.com", "demo1234");
    }

    /** Signs in through the launcher's sign-in screen and returns the intent it starts MainActivity with. */
    private Intent signIn() throws Exception {
        AuthActivity auth = testApp.launch(AuthActivity.class);
        auth.findViewById(R.id.buttonSignIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = auth.findViewById(R.id.email_input).getRootView();
        ((EditText) form.findViewById(R.id.email_input)).setText("demo@example.com");
        ((EditText) form.findViewById(R.id.password_input)).setText("demo1234");
        form.findViewById(R.id.sign_in_button).performClick();
        Intent started = null;
        // Sign-in answers off the main thread. Poll up to 100 × 50 ms (about 5 s).
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(auth).getNextStartedActivity();
        }
        assertNotNull("MainActivity started after sign-in", started);
        return started;
    }

    @Test
    public void signedInStartShowsTheNavHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binds to PlaybackService fail, so this test runs MainActivity without a connected media
        // controller.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PlaybackService.class));
        MainActivity main = testApp.launch(MainActivity.class, signIn());
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        assertNotNull("nav host in content_view", host);
        // The activity's navController is the host's own controller, not a second one.
        assertSame(host.getNavController(), main.navController);
        // As primary navigation fragment, the host's back stack gets system back first.
        assertSame(host, main.getSupportFragmentManager().getPrimaryNavigationFragment());
        // A fresh start lands on todayFragment.
        assertEquals(R.id.todayFragment, main.navController.getCurrentDestination().getId());

        // The bottom bar opens its destinations, and a destination opened marks its item.
        BottomNavigationView bar = main.getBinding().bottomNavigation;
        bar.findViewById(R.id.main_nav_discover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.discover_fragment, main.navController.getCurrentDestination().getId());
        // Navigating by the controller, not the bar, checks the other direction: the bar follows
        // the destination.
        main.navController.navigate(R.id.libraryFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.main_nav_library, bar.getSelectedItemId());
    }

    @Test
    public void songPlayedFromAListGoesToThePlaybackService() throws Exception {
        Intent start = signIn();
        // The media controller binds to the service as the app does; Robolectric hands it the
        // service's own binder.
        PlaybackService service = testApp.playerService();

        // The controller connects asynchronously. Each round advances the looper clock 50 ms, up
        // to 5 s, with no real waiting.
        MainActivity main = testApp.launch(MainActivity.class, start);
        for (int i = 0; i < 100 && main.getMediaController() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("controller connected", main.getMediaController());

        Song song = new Song("s1", "ar1", "al1", "", "", 30_000L, "Morning Light", "Artist", "", 0, 0);
        main.getMainViewModel().playSongs(Collections.singletonList(song), 0, AnalyticsEvent.EMPTY, false);
        MediaItem playing = null;
        // Each round advances the looper clock and also sleeps 20 ms, so work outside the main
        // looper gets real time to run.
        for (int i = 0; i < 100 && playing == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            playing = service.player.getCurrentMediaItem();
        }
        assertNotNull("the service's player has the song", playing);
        assertEquals("s1", playing.mediaId);
        // The view model's current tag follows the playing item's media id.
        assertEquals("s1", main.getMainViewModel().getCurrentTag());
        // The player panel shows, collapsed above the bottom bar.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getMainViewModel().isPlayerVisible());
        assertEquals(View.VISIBLE, main.getBinding().playerUi.panelHeader.getVisibility());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.behavior.getState());
        assertTrue(main.behavior.getPeekHeight() > 0);
        // The panel (PlayerUiHandler) shows the song, and its play button pauses and plays the
        // service's player, as the controller sees it.
        assertEquals("Morning Light", main.getBinding().playerUi.panelHeaderTitle.getText().toString());
        assertEquals("Artist", main.getBinding().playerUi.panelHeaderArtist.getText().toString());
        // Record the current state rather than assume it, so the test holds whether playback
        // starts playing or paused.
        boolean wanted = main.getMediaController().getPlayWhenReady();
        main.getBinding().playerUi.panelHeaderPlay.performClick();
        // Poll until the controller sees the flip. The command goes to the service's player and
        // comes back as a state change.
        for (int i = 0; i < 100 && main.getMediaController().getPlayWhenReady() == wanted; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(!wanted, main.getMediaController().getPlayWhenReady());
        // A second tap restores the state recorded before the first.
        main.getBinding().playerUi.panelHeaderPlay.performClick();
        for (int i = 0; i < 100 && main.getMediaController().getPlayWhenReady() != wanted; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(wanted, main.getMediaController().getPlayWhenReady());
        // Turning lyrics on fetches the song's lyrics from the stand-in and shows them in the
        // panel's lyric list (the stand-in layout starts with the lyric views open: closed first).
        View lyricsToggle = main.getBinding().playerUi.subtitleToggle;
        if (main.getBinding().playerUi.lyricsContainer.getVisibility() == View.VISIBLE) lyricsToggle.performClick();
        lyricsToggle.performClick();
        RecyclerView lyrics = main.getBinding().playerUi.currentLyricRecyclerview;
        // Wait for both an adapter and at least one line, because the lyrics come from the server
        // after the toggle.
        for (int i = 0; i < 100 && (lyrics.getAdapter() == null || lyrics.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // RecyclerView binds view holders only during layout. Measuring and laying out at 800×2000
        // makes position 0 exist for the lookup below.
        lyrics.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lyrics.layout(0, 0, 800, 2000);
        assertEquals(View.VISIBLE, main.getBinding().playerUi.lyricsContainer.getVisibility());
        assertEquals("The morning light is on the wall",
                ((LyricsAdapter.LyricViewHolder) lyrics.findViewHolderForAdapterPosition(0)).binding.lyric.getText().toString());
    }

    @Test
    public void aReportResultShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PlaybackService.class));
        MainActivity main = testApp.launch(MainActivity.class, signIn());
        MutableSharedFlow<Resource<?>> messages = main.getMainViewModel().getMessagesFlow();

        // Loading(true) shows the loading overlay.
        emit(messages, new Resource.Loading<>(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.getBinding().loading.getRoot().getVisibility());

        // A server message wins over the string resource; the loading overlay goes.
        emit(messages, new Resource.Error<>("Report limit reached", R.string.something_went_wrong));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Report limit reached", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.getBinding().loading.getRoot().getVisibility());
    }

    /** Hands the value to the activity's waiting collector (the flow has no buffer). */
    private static void emit(MutableSharedFlow<Resource<?>> flow, Resource<?> value) throws InterruptedException {
        // emit returns once the waiting collector has the value. The collector's handling then
        // runs on the main looper at the next idle.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> flow.emit(value, continuation));
    }
}
