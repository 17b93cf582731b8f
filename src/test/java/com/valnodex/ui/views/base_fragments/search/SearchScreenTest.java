/*
 * Drives the search tab under Robolectric: each test signs in through AuthActivity, launches
 * MainActivity with the intent that sign-in started, and reaches SearchFragment through the bottom
 * navigation. Network replies arrive on other threads while the main looper stays paused, so every
 * wait loop both advances the looper's clock and sleeps the real thread, with a bounded pass
 * count. Results are read either from the adapter's items or, through the texts walk, from the
 * TextViews actually visible in the list. The TestApp server is shared state: the retry test stops
 * it, restarts it and points the stored base URL at it.
 */
package com.valnodex.ui.views.base_fragments.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.TestApp;
import com.valnodex.BaseApplication;
import com.valnodex.R;
import com.valnodex.data.local.models.music_video.MusicVideoEntity;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/**
 * The search tab: from a signed-in MainActivity the bottom bar's search item opens SearchFragment;
 * a typed word lists the catalogue's matching songs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchScreenTest {
    /**
     * The rule supplies the server, the DI graph and the launch and idle helpers that every test
     * below uses.
     */
    @Rule
    public final TestApp testApp = new TestApp(false);

    /**
     * Runs before each test, so the credentials that signIn types always match an account the
     * server knows.
     */
    @Before
    public void addAccount() {
        testApp.getServer().addAccount("demo@example.com", "demo1234");
    }

    /** Signs in through the launcher's sign-in screen and returns the intent it starts MainActivity with. */
    private Intent signIn() throws Exception {
        // The launcher screen first shows a sign-in button; clicking it and idling the looper
        // brings up the form before its fields are looked up.
        AuthActivity auth = testApp.launch(AuthActivity.class);
        auth.findViewById(R.id.buttonSignIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All three form views are looked up from this one root view rather than from the
        // activity.
        View form = auth.findViewById(R.id.email_input).getRootView();
        ((EditText) form.findViewById(R.id.email_input)).setText("demo@example.com");
        ((EditText) form.findViewById(R.id.password_input)).setText("demo1234");
        form.findViewById(R.id.sign_in_button).performClick();
        Intent started = null;
        // Polls at most 100 times, about 5 s of real sleep, because the sign-in reply comes from
        // another thread. getNextStartedActivity consumes the recorded intent, so the loop keeps
        // the first non-null one it sees.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(auth).getNextStartedActivity();
        }
        // Fails here with a message, rather than letting a null intent reach launch.
        assertNotNull("MainActivity started after sign-in", started);
        return started;
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped along with its whole
     * subtree, and any TextView subclass (such as a Button or EditText) contributes its text. For
     * example, a row holding a visible title and a GONE subtitle yields only the title.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    @Test
    public void aTypedWordListsTheMatchingSongs() throws Exception {
        // Passing the intent from signIn starts MainActivity as it would start after a real
        // sign-in.
        MainActivity main = testApp.launch(MainActivity.class, signIn());
        shadowOf(Looper.getMainLooper()).idle();
        main.getBinding().bottomNavigation.findViewById(R.id.main_nav_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.searchFragment, main.navController.getCurrentDestination().getId());
        // The NavHost's primary navigation fragment is the destination currently shown, so this
        // reads the fragment the bottom bar switched to.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SearchFragment);
        SearchFragment search = (SearchFragment) shown;

        // Setting the text only schedules the search; nothing is sent until the loop below moves
        // the looper's clock forward.
        search.getBinding().searchView.setText("light");
        List<String> titles = new ArrayList<>();
        // Each pass advances the clock by 100 ms and sleeps 20 ms, for up to 100 passes. The
        // titles are rebuilt from scratch every pass and only Song items are counted, because the
        // adapter also holds items of other types.
        for (int i = 0; i < 100 && titles.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            titles.clear();
            for (Object item : search.searchAdapter.getItems()) {
                if (item instanceof Song) titles.add(((Song) item).getTitle());
            }
        }
        // List equality also checks the order in which the adapter holds the two songs.
        assertEquals(List.of("Morning Light", "Harbour Lights"), titles);
        // The list shows them: the first row's title is on screen.
        List<String> seen = new ArrayList<>();
        texts(search.getBinding().recyclerView, seen);
        assertTrue(seen.toString(), seen.contains("Morning Light"));
    }

    /** Signs in, then the bottom bar's Search item; the search screen shown. */
    private SearchFragment openSearch() throws Exception {
        // This is the same path as the first test, minus its checks. The cast fails with
        // ClassCastException if another destination is shown.
        MainActivity main = testApp.launch(MainActivity.class, signIn());
        shadowOf(Looper.getMainLooper()).idle();
        main.getBinding().bottomNavigation.findViewById(R.id.main_nav_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        SearchFragment search = (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        return search;
    }

    /** A search that failed (the server unreachable) runs again on Retry: the server answers and its songs are listed. */
    @Test
    public void retryRunsTheFailedSearchAgain() throws Exception {
        SearchFragment search = openSearch();
        // The server is stopped before typing, so the search request fails and the error view is
        // shown.
        testApp.getServer().stop();
        search.getBinding().searchView.setText("light");
        // Waits up to 100 passes for the error view to become visible; the assertion after the
        // loop reports a timeout.
        for (int i = 0; i < 100 && search.getBinding().errorView.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, search.getBinding().errorView.getVisibility());
        // The restarted server's base URL is written to preferences before Retry, so the repeated
        // request goes to the running server.
        testApp.getGraph().getPreference().setBaseUrl(testApp.getServer().start().baseUrl());
        search.getBinding().retryButton.performClick();
        List<String> titles = new ArrayList<>();
        // titles is cleared on each check, so it holds only the latest adapter contents when the
        // wait ends.
        testApp.idleUntil(() -> {
            titles.clear();
            for (Object item : search.searchAdapter.getItems()) if (item instanceof Song) titles.add(((Song) item).getTitle());
            return titles.size() == 2;
        });
        assertEquals(List.of("Morning Light", "Harbour Lights"), titles);
        assertTrue("the error view went", search.getBinding().errorView.getVisibility() != View.VISIBLE);
    }

    /** Runs the clock on (the field waits after typing) until the list shows [title]; the texts it shows. */
    private static List<String> rowsOnceShowing(SearchFragment search, String title) throws InterruptedException {
        // Waits on the drawn rows rather than on the adapter, so the list has been laid out with
        // the new items. After 100 passes it returns whatever was last seen, and callers assert on
        // that.
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 100 && !seen.contains(title); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            seen.clear();
            texts(search.getBinding().recyclerView, seen);
        }
        return seen;
    }

    /** Searches "rain", keeps its results, then searches "light"; the kept "rain" results are returned. */
    private static List<Parcelable> rainThenLight(SearchFragment search) throws Exception {
        // The adapter items are copied into a new list, so the kept "rain" results do not follow
        // whatever the adapter holds after the "light" search.
        search.getBinding().searchView.setText("rain");
        rowsOnceShowing(search, "City of Rain");
        List<Parcelable> rain = new ArrayList<>(search.searchAdapter.getItems());
        search.getBinding().searchView.setText("light");
        rowsOnceShowing(search, "Morning Light");
        return rain;
    }

    /** Results set in place (as a refresh sets them) redraw the list: another search's items replace the rows shown. */
    @Test
    public void resultsSetInPlaceReplaceTheRowsShown() throws Exception {
        SearchFragment search = openSearch();
        List<Parcelable> rain = rainThenLight(search);
        // The kept list is handed straight to the adapter, bypassing any search. The assertion
        // below also checks that "Morning Light" is gone, which shows the rows were replaced
        // rather than added to.
        search.searchAdapter.setItems(rain);
        List<String> seen = rowsOnceShowing(search, "City of Rain");
        assertTrue(seen.toString(), seen.contains("City of Rain") && !seen.contains("Morning Light"));
    }

    /** A video tapped in the results, and the results set in place while its stream loads: the video still opens. */
    @Test
    public void resultsSetWhileAVideoLoadsStillOpenTheVideo() throws Exception {
        SearchFragment search = openSearch();
        List<Parcelable> rain = rainThenLight(search);
        RecyclerView list = search.getBinding().recyclerView;
        // Measures and lays the list out over a 1080 x 4000 area, so view holders are bound for
        // the rows; findViewHolderForAdapterPosition below needs a bound row at the video's
        // position.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        int video = -1;
        // Finds the first position holding a MusicVideoEntity; -1 means none is listed.
        for (int i = 0; i < search.searchAdapter.getItems().size() && video == -1; i++) {
            if (search.searchAdapter.getItems().get(i) instanceof MusicVideoEntity) video = i;
        }
        assertTrue("a video is listed", video != -1);
        // Precondition: in the kept "rain" list, the tapped position either does not exist or
        // holds something other than a video. This way, only the item that was tapped can still
        // open a video after the swap.
        assertTrue("no video where it was", rain.size() <= video || !(rain.get(video) instanceof MusicVideoEntity));
        list.findViewHolderForAdapterPosition(video).itemView.performClick();
        // The swap happens right after the tap, before the looper runs, so it lands while the
        // tapped video is still loading.
        search.searchAdapter.setItems(rain);
        // Started activities are read from the application's shadow. Intents without an "item"
        // extra are consumed and skipped until one with the extra appears.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        testApp.idleUntil(() -> {
            started[0] = app.getNextStartedActivity();
            return started[0] != null && started[0].hasExtra("item");
        });
        assertNotNull("the video opened", started[0]);
        assertEquals("v1", started[0].<MusicVideoEntity>getParcelableExtra("item").getVideoId());
    }
}
