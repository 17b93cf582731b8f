/*
 * Runs the search tab's sectioned (deep) search against a catalogue this class builds itself.
 * startServerWith reads the catalogue JSON, appends numbered copies of its first song or video,
 * writes the result to a temp file, starts SparseServer on it and stores that server's base URL in
 * the app preferences. Each test then signs in through AuthActivity, builds MainActivity with the
 * resulting intent, and submits a query through the keyboard's search action. firstOnceShown then
 * waits for the first section view to appear. One test follows the song section's more button to
 * the full list; the other follows the videos section's more button and checks that the screen
 * leaves DownloadRepository's video listeners when it is closed.
 */
package com.valnodex.ui.views.base_fragments.search.all_result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MultiInstanceInvalidationService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnodex.BaseApplication;
import com.valnodex.R;
import com.valnodex.data.local.models.song.Song;
import com.valnodex.player.PlaybackService;
import com.valnodex.ui.views.activity_auth.AuthActivity;
import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.repository.DownloadRepository;
import app.search2.SearchObsaLinComponent;
import app.search2.SearchSongsComponent;
import app.songlist.SongListAdapter;
import stubserver.SparseServer;

/**
 * The deep search screen: on the search tab a word searched from the keyboard fills the song
 * section; with more than five songs its "more" button opens DeepSearchAllResultFragment, which
 * lists every song the stand-in found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeepSearchAllResultTest {
    private SparseServer server;

    /**
     * Besides starting the server, this marks Room's MultiInstanceInvalidationService and
     * PlaybackService as unbindable, so bindService calls for them return false under Robolectric.
     */
    @Before
    public void startServer() throws Exception {
        // The catalogue plus six songs named "Echo ...", so one word finds more than a section shows.
        startServerWith("songs", "echo", "Echo ", 6);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MultiInstanceInvalidationService.class));
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PlaybackService.class));
    }

    @After
    public void stopServer() {
        // In the video test, the first server is stopped there and this stops its replacement.
        server.stop();
    }

    /** Starts the stand-in on the catalogue plus {@code count} copies of its first item of {@code kind}, titled {@code title} 1, 2, ..., and points the app at it. */
    private void startServerWith(String kind, String id, String title, int count) throws Exception {
        // A relative path, resolved against the working directory, so the tests must run from the
        // directory that contains stubs/server/data/catalog.json.
        JsonObject catalog = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalog.json"))).getAsJsonObject();
        JsonArray items = catalog.getAsJsonArray(kind);
        // Example: kind "songs", id "echo", title "Echo " and count 6 append six items with ids
        // echo1..echo6 and titles "Echo 1".."Echo 6". deepCopy gives each its own object, so
        // setting one copy's fields leaves the others and the original unchanged.
        for (int i = 1; i <= count; i++) {
            JsonObject item = items.get(0).getAsJsonObject().deepCopy();
            item.addProperty("id", id + i);
            item.addProperty("title", title + i);
            items.add(item);
        }
        // Each call writes a fresh temp file, so the video test's catalogue does not overwrite the
        // one built in @Before.
        Path file = Files.createTempFile("catalog", ".json");
        Files.writeString(file, catalog.toString(), StandardCharsets.UTF_8);
        server = new SparseServer(file).start();
        server.addAccount("demo@example.com", "demo1234");
        // commit writes the preference synchronously, so the app reads the new base URL before any
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.baseUrl()).commit();
    }

    private Intent signIn() throws Exception {
        // Built and set up directly with Robolectric rather than through a TestApp rule. The
        // polling below mirrors the sign-in wait: up to 100 passes of idle plus 50 ms sleep.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.buttonSignIn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = auth.findViewById(R.id.email_input).getRootView();
        ((EditText) form.findViewById(R.id.email_input)).setText("demo@example.com");
        ((EditText) form.findViewById(R.id.password_input)).setText("demo1234");
        form.findViewById(R.id.sign_in_button).performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(auth).getNextStartedActivity();
        }
        assertNotNull("MainActivity started after sign-in", started);
        return started;
    }

    /**
     * Collects the text of every visible TextView beneath view, skipping hidden subtrees. It is
     * used to check that rows are actually drawn.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /**
     * Returns the destination fragment that the NavHost in content_view currently shows, or null
     * if it has none.
     */
    private static Fragment shown(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The search tab of main, with the query searched (the keyboard's search key). */
    private static SearchFragment search(MainActivity main, String query) {
        // Idles first so MainActivity finishes its pending setup before the bottom bar is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.getBinding().bottomNavigation.findViewById(R.id.main_nav_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) shown(main);
        search.getBinding().searchView.setText(query);
        // Delivers IME_ACTION_SEARCH to the field, as pressing the keyboard's search key does,
        // which submits the query.
        search.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** The first section the search puts in the container (about 4 s at most); null if none comes. */
    private static View firstOnceShown(ViewGroup container) throws InterruptedException {
        // Up to 200 passes of idle plus 20 ms sleep, about 4 s. It returns the first child as soon
        // as the container has any.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (container.getChildCount() > 0) return container.getChildAt(0);
        }
        return null;
    }

    @Test
    public void theSongSectionsMoreButtonListsEverySongFound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn()).setup().get();
        SearchFragment search = search(main, "echo");
        // The cast assumes the song container's first child is a SearchSongsComponent; anything
        // else throws ClassCastException.
        SearchSongsComponent section = (SearchSongsComponent) firstOnceShown(search.getBinding().songContainer);
        assertNotNull("the deep search filled the song section", section);
        View more = section.findViewById(R.id.component_all_results);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One idle is enough for the more button's navigation to settle on the all-results
        // destination.
        assertEquals(R.id.deepSearchAllResults, main.navController.getCurrentDestination().getId());
        Fragment screen = shown(main);
        assertTrue(screen instanceof DeepSearchAllResultFragment);
        View root = screen.requireView();
        assertEquals("Songs", ((TextView) root.findViewById(R.id.title_view)).getText().toString());
        RecyclerView list = root.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        // Reads the adapter's songs directly. The expected list holds exactly the six added
        // copies, in the order they were appended.
        for (Song song : ((SongListAdapter) list.getAdapter()).songs) titles.add(song.getTitle());
        assertEquals(List.of("Echo 1", "Echo 2", "Echo 3", "Echo 4", "Echo 5", "Echo 6"), titles);
        // The rows are on screen: the first one shows its title.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> seen = new ArrayList<>();
        texts(list, seen);
        assertTrue(seen.toString(), seen.contains("Echo 1"));
    }

    /** The videos section's more button opens the screen for music videos; leaving it lets the repository go of it. */
    @Test
    public void leavingTheMusicVideoResultsLetsTheRepositoryGoOfThem() throws Exception {
        // The catalogue plus five videos named "Echo clip ...", so the videos section has a more button.
        server.stop();
        // startServerWith rewrites base_url and the server field, so the app talks to the new
        // server and @After stops it.
        startServerWith("videos", "echoclip", "Echo clip ", 5);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn()).setup().get();
        // "clip" matches the five added titles "Echo clip 1" to "Echo clip 5".
        SearchFragment search = search(main, "clip");
        SearchObsaLinComponent section = (SearchObsaLinComponent) firstOnceShown(search.getBinding().videoContainer);
        assertNotNull("the deep search filled the videos section", section);
        section.getBinding().moreText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeepSearchAllResultFragment screen = (DeepSearchAllResultFragment) shown(main);
        assertEquals("Music video", ((TextView) screen.requireView().findViewById(R.id.title_view)).getText().toString());
        DownloadRepository repository = screen.getDownloadRepository();
        // getVideoListeners is a map; containsValue checks that this screen is registered as one
        // of its listeners.
        assertTrue("the screen listens to the repository's videos", repository.getVideoListeners().containsValue(screen));

        // The action button leaves the screen; the next assertion checks that the search tab is
        // shown again.
        screen.requireView().findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof SearchFragment);
        assertFalse("the left screen is no longer told of video changes", repository.getVideoListeners().containsValue(screen));
    }
}
